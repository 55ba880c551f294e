package app.transition;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class FabScrimBehavior extends CircularRevealFrameLayout {
}
