import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import kr.ac.zenbebex.dslab.FBDtoVerilog.Ver0200.FBDtoVerilog0200;

/**
 * Prints the Verilog translation of the PLCopen XML file named on the command line.
 */
public class Translate {

	/**
	 * Expects the file path as the first argument; with none, args[0] throws
	 * ArrayIndexOutOfBoundsException before parsing.
	 */
	public static void main(String[] args) throws Exception {
		// Not namespace aware, so the translator's unprefixed XPath matches a file with a default
		// xmlns.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(args[0]));
		System.out.print(new FBDtoVerilog0200(doc).getVerilogContents());
	}
}
