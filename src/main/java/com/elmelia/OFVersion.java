/*
 * Prints the framework's name and version to standard output.
 */
package com.elmelia;

/**
 * OF-Version
 */
public class OFVersion {

	public static void main(String[] args) {

		System.out.println("NeXOF GAS-XML Object Framework 5.0");
	}
}
