/*
 * Declares the single method through which a component injects a BalanceApp instance.
 */
package com.ixderix.balance;

public interface BalanceApp_GeneratedInjector {
  void injectBalanceApp(BalanceApp balanceApp);
}
