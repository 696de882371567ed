/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * The address editor the screen editor uses at design time.
 */
public class AddressEditorNumber extends AddressEditor {
}
