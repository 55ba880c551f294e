package app.transition;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public class FabTransitionBehavior extends CircularRevealCardView {
}
