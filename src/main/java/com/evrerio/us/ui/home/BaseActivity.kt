/*
 * Abstract subclass of WannaAbstractActivity that declares no members of its own.
 */
package com.evrerio.us.ui.home

import com.evrerio.us.core.activity.WannaAbstractActivity

abstract class BaseActivity : WannaAbstractActivity()
