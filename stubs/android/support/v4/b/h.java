package android.support.v4.b;

/**
 * Stand-in for the Facebook ad SDK's base ad type: every Facebook ad object is an h, and every
 * Facebook listener callback receives the ad as one.
 */
public interface h {
}
