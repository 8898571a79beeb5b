/*
 * Declares an empty public class with no fields or methods.
 */
package com.ElteTec.MyLib;

public class TemplateY {
}
