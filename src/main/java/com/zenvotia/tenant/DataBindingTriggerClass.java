/*
 * Declares DataBindingTriggerClass, a public class with no fields or methods.
 */
package com.zenvotia.tenant;

public class DataBindingTriggerClass {
}
