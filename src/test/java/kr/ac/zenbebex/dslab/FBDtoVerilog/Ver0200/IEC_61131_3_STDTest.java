/*
 * Checks the static lookup from an IEC type keyword to its Verilog bit range text.
 */
package kr.ac.zenbebex.dslab.FBDtoVerilog.Ver0200;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class IEC_61131_3_STDTest {

	@Test
	void bitSizeOfTypeKeyword() {
		assertEquals("\t[15:0]", IEC_61131_3_STD.getBitSizeByType("INT"));
	}

	@Test
	void bitSizeOfDerivedIsUnknownAndOfUnlistedNameNull() {
		// derived gives a placeholder range. Keywords match case-sensitively, so lowercase int
		// gives null.
		assertEquals("\t[unknown]", IEC_61131_3_STD.getBitSizeByType("derived"));
		assertNull(IEC_61131_3_STD.getBitSizeByType("int"));
	}
}
