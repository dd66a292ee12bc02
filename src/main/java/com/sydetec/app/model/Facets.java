/*
 * Declares an empty class with no fields, methods or JSON mapping.
 */
package com.sydetec.app.model;

public class Facets {

}
