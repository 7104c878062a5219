package android.support.v4.app;

/** Stand-in for Glide 3.8.0, whose Glide.with overloads name this support-library class; see Fragment. */
public class FragmentActivity extends android.app.Activity {
}
