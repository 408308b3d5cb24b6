/*
 * Gives typed references to the settings screen's version text, its email, invite, policy and rate
 * panels, an invite red-dot image and the toolbar.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView appVer;
    public final LinearLayout emailPanel;
    public final LinearLayout invitePanel;
    public final ImageView inviteRedDot;
    /**
     * PanelClickListener kind 4 handles this panel's click.
     */
    public final ConstraintLayout policyPanel;
    /**
     * ViewClickListener kind 3 handles this panel's click and asks MainActivity to show the rating
     * prompt.
     */
    public final LinearLayout ratePanel;
    public final Toolbar settingsToolbar;

    /**
     * Takes every view of the layout by position but stores only those that have fields, so
     * callers must keep this argument order.
     */
    public FragmentSettingBinding(ConstraintLayout rootView, TextView appVer, ImageView earchImage, LinearLayout emailPanel, ConstraintLayout generalPanel, Guideline guideline50, Guideline guideline550, ImageView imageView, ImageView imageView2, LinearLayout invitePanel, ImageView inviteRedDot, TextView languageName, View line, View line2, ImageView lockImage, ConstraintLayout policyPanel, LinearLayout ratePanel, Toolbar settingsToolbar, TextView textView4, TextView textView43) {
        this.rootView = rootView;
        this.appVer = appVer;
        this.emailPanel = emailPanel;
        this.invitePanel = invitePanel;
        this.inviteRedDot = inviteRedDot;
        this.policyPanel = policyPanel;
        this.ratePanel = ratePanel;
        this.settingsToolbar = settingsToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
