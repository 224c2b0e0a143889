/*
 * Marker class with no fields or methods, so an instance conveys only its type.
 */
package com.dorromex.singlegroup.ui.main;

public class RefreshEvent2 {
}
