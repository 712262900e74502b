/*
 * Wraps a single notification in an event object.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.models.response.Notification

class PopupActionButtonEvent(val notification: Notification)
