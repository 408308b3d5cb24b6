package sb;

import app.sticker.auth.LoginViewModel;

/**
 * Token request failure: posts the exception's message as the login Error state, as o does.
 */
public final class m_2 extends o {
    public m_2(int kind, LoginViewModel viewModel) {
        super(kind, viewModel);
    }
}
