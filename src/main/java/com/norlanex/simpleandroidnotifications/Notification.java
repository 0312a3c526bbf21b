/*
 * Serializable notification type; it declares no fields or methods of its own.
 */
package com.norlanex.simpleandroidnotifications;

import java.io.Serializable;

public class Notification implements Serializable {
}
