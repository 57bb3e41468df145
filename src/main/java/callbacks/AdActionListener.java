package callbacks;

/**
 * Listener given to AdHelper: onStart runs before an ad is shown, and onAdAction(index, op)
 * reports the operation once the ad has closed (or the reward is earned).
 */
public interface AdActionListener {
    void onStart();

    void onAdAction(int index, String op);
}
