package r6;

/**
 * Stand-in for the Play services OnCompleteListener (not served): hears that a j_2 task completed.
 */
public interface OnCompleteListener {
    void onComplete(j_2 task);
}
