/*
 * Declares the single method through which a component injects MainActivity.
 */
package com.ixderix.balance;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
