/* Stand-in for Audience Network's Ad, whose served classes fail the JVM's bytecode verifier. */
package com.facebook.ads;

public interface Ad {
}
