package com.talnodex;

/**
 * Empty marker class for data binding.
 */
public class DataBindingTriggerClass {
}
