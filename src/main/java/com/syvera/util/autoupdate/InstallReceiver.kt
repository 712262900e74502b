package com.syvera.util.autoupdate

const val TAG = "AppInstaller"
