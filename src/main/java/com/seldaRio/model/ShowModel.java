/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.seldaRio.model;

public class ShowModel {
}
