/*
 * Declares an empty class with no fields or methods.
 */
package com.ElteTec.ColorsAndShapes;

public class SavingsY {

}
