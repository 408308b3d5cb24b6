// Stands in for com.google.firebase.storage.FirebaseStorage.getInstance(url).
package f5;

import com.google.firebase.storage.FirebaseStorage;

public final class j_2 {
    public static FirebaseStorage C(String url) { return FirebaseStorage.getInstance(url); }
}
