package com.sydetec.app;

/**
 * An entry of MainActivity's list of random names; nothing fills the list.
 */
public class RandomName {
}
