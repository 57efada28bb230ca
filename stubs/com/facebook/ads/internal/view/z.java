package com.facebook.ads.internal.view;

/**
 * Stand-in for the Facebook ad SDK's video view listener.
 */
public interface z {

    /** The volume changed. */
    void a();

    /** Paused. */
    void b();

    /** Started playing. */
    void c();

    /** Went to the background in fullscreen. */
    void d();

    /** Came to the foreground in fullscreen. */
    void e();

    /** Left fullscreen. */
    void f();

    /** Entered fullscreen. */
    void g();

    /** Completed. */
    void h();
}
