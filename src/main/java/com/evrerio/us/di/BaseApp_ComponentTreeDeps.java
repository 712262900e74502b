/*
 * Empty class with no fields or methods; it carries no behavior.
 */
package com.evrerio.us.di;

public final class BaseApp_ComponentTreeDeps {
}
