/*
 * Empty class with no members, fields or methods.
 */
package com.renmetix.fifaplayer;

public class DataBindingTriggerClass {
}
