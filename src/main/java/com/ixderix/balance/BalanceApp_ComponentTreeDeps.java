/*
 * Declares an empty, final class with no fields, methods or constructors.
 */
package com.ixderix.balance;

public final class BalanceApp_ComponentTreeDeps {
}
