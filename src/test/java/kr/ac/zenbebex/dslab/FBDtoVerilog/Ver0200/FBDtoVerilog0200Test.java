/*
 * Translates one fixed PLCopen project once and checks the Verilog text, mostly by exact substring
 * matches in which every tab, space and newline counts. JUnit runs translate() before any test,
 * and it fills the shared static doc, translator and verilog. Most tests only search that single
 * output string. The others call the translator's helper methods, either on nodes from the same
 * project document or on small fragments parsed on their own.
 */
package kr.ac.zenbebex.dslab.FBDtoVerilog.Ver0200;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class FBDtoVerilog0200Test {

	/**
	 * A function, a function block and a program, in that order in the file. MAIN adds A and B
	 * into connector SUM and feeds its continuation to the LATCH block; RUNNING is a feedback
	 * output. LATCH has a feedback output Q with an initial value, driven by a negated OR output.
	 */
	private static final String PROJECT = """
			<project xmlns="http://www.plcopen.org/xml/tc6_0201">
			<fileHeader companyName="ACME" productName="Editor" productVersion="1.0" creationDateTime="2026-01-01T00:00:00"/>
			<types>
			<dataTypes>
			<dataType name="LEVEL"><baseType><subrangeUnsigned><range lower="0" upper="1000"/>
				<baseType><UINT/></baseType></subrangeUnsigned></baseType></dataType>
			</dataTypes>
			<pous>
			<pou name="INV" pouType="function">
				<interface>
					<inputVars><variable name="X"><type><BOOL/></type></variable></inputVars>
					<outputVars><variable name="Y"><type><BOOL/></type></variable></outputVars>
				</interface>
				<body><FBD>
					<inVariable localId="1"><expression>X</expression></inVariable>
					<outVariable localId="2"><expression>Y</expression><connectionPointIn><connection refLocalId="1" formalParameter=""/></connectionPointIn></outVariable>
				</FBD></body>
			</pou>
			<pou name="LATCH" pouType="functionBlock">
				<interface>
					<inputVars>
						<variable name="S1"><type><BOOL/></type></variable>
						<variable name="R"><type><BOOL/></type></variable>
						<variable name="VAL"><type><INT/></type></variable>
					</inputVars>
					<outputVars>
						<variable name="Q"><type><BOOL/></type><initialValue><simpleValue value="1"/></initialValue></variable>
						<variable name="CNTOUT"><type><INT/></type></variable>
					</outputVars>
				</interface>
				<body><FBD>
					<inVariable localId="1"><expression>S1</expression></inVariable>
					<inVariable localId="2"><expression>Q</expression></inVariable>
					<block localId="3" typeName="OR_BOOL_2">
						<inputVariables>
							<variable formalParameter="IN1"><connectionPointIn><connection refLocalId="1"/></connectionPointIn></variable>
							<variable formalParameter="IN2"><connectionPointIn><connection refLocalId="2"/></connectionPointIn></variable>
						</inputVariables>
						<outputVariables><variable formalParameter="OUT" negated="true"><connectionPointOut/></variable></outputVariables>
					</block>
					<outVariable localId="4"><expression>Q</expression><connectionPointIn><connection refLocalId="3" formalParameter="OUT"/></connectionPointIn></outVariable>
					<inVariable localId="5"><expression>VAL</expression></inVariable>
					<outVariable localId="6"><expression>CNTOUT</expression><connectionPointIn><connection refLocalId="5" formalParameter=""/></connectionPointIn></outVariable>
				</FBD></body>
			</pou>
			<pou name="MAIN" pouType="program">
				<interface>
					<inputVars>
						<variable name="START"><type><BOOL/></type></variable>
						<variable name="A"><type><INT/></type></variable>
						<variable name="B"><type><INT/></type></variable>
						<variable name="SETPT"><type><derived name="LEVEL"/></type></variable>
					</inputVars>
					<outputVars>
						<variable name="RUNNING"><type><BOOL/></type></variable>
						<variable name="COUNT"><type><INT/></type></variable>
						<variable name="LEVEL_OUT"><type><derived name="LEVEL"/></type></variable>
					</outputVars>
					<localVars>
						<variable name="TMP"><type><INT/></type></variable>
						<variable name="CNT"><type><DINT/></type><initialValue><simpleValue value="5"/></initialValue></variable>
					</localVars>
					<localVars constant="true">
						<variable name="MAXV"><type><INT/></type><initialValue><simpleValue value="100"/></initialValue></variable>
						<variable name="10"><type><INT/></type></variable>
					</localVars>
				</interface>
				<body><FBD>
					<inVariable localId="1"><expression>A</expression></inVariable>
					<inVariable localId="2"><expression>B</expression></inVariable>
					<block localId="3" typeName="ADD_INT_2">
						<inputVariables>
							<variable formalParameter="IN1"><connectionPointIn><connection refLocalId="1"/></connectionPointIn></variable>
							<variable formalParameter="IN2"><connectionPointIn><connection refLocalId="2"/></connectionPointIn></variable>
						</inputVariables>
						<outputVariables><variable formalParameter="OUT"><connectionPointOut/></variable></outputVariables>
					</block>
					<connector name="SUM" localId="4"><connectionPointIn><connection refLocalId="3" formalParameter="OUT"/></connectionPointIn></connector>
					<continuation name="SUM" localId="5"/>
					<inVariable localId="6"><expression>START</expression></inVariable>
					<inVariable localId="7"><expression>RUNNING</expression></inVariable>
					<block localId="8" typeName="LATCH">
						<inputVariables>
							<variable formalParameter="S1"><connectionPointIn><connection refLocalId="6"/></connectionPointIn></variable>
							<variable formalParameter="R" negated="true"><connectionPointIn><connection refLocalId="7"/></connectionPointIn></variable>
							<variable formalParameter="VAL"><connectionPointIn><connection refLocalId="5"/></connectionPointIn></variable>
						</inputVariables>
						<outputVariables>
							<variable formalParameter="Q"><connectionPointOut/></variable>
							<variable formalParameter="CNTOUT"><connectionPointOut/></variable>
						</outputVariables>
					</block>
					<outVariable localId="9"><expression>RUNNING</expression><connectionPointIn><connection refLocalId="8" formalParameter="Q"/></connectionPointIn></outVariable>
					<outVariable localId="10"><expression>COUNT</expression><connectionPointIn><connection refLocalId="8" formalParameter="CNTOUT"/></connectionPointIn></outVariable>
					<inVariable localId="11"><expression>SETPT</expression></inVariable>
					<outVariable localId="12"><expression>LEVEL_OUT</expression><connectionPointIn><connection refLocalId="11" formalParameter=""/></connectionPointIn></outVariable>
				</FBD></body>
			</pou>
			</pous>
			</types>
			</project>
			""";

	/**
	 * The outputVariables helper indexes into this document, so its indexes depend on the order of
	 * POUs in PROJECT.
	 */
	private static Document doc;
	private static FBDtoVerilog0200 translator;
	private static String verilog;

	@BeforeAll
	static void translate() throws Exception {
		// A default DocumentBuilderFactory is not namespace aware, so the project's default xmlns
		// does not hide its elements from unprefixed lookups.
		doc = parse(PROJECT);
		translator = new FBDtoVerilog0200(doc);
		// Every test reads this one result, so no test can see output from a different input or a
		// later run.
		verilog = translator.getVerilogContents();
	}

	private static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * The returned type element belongs to a separate Document. Derived names in it still resolve,
	 * as the LEVEL test shows, so lookup goes through the translator's project rather than the
	 * fragment.
	 */
	private static Node typeNode(String xml) throws Exception {
		return parse(xml).getDocumentElement();
	}

	/**
	 * The variables of the n-th outputVars in document order: INV, LATCH, MAIN.
	 */
	private static NodeList outputVariables(int n) {
		// Index 1 is LATCH's outputVars and index 2 is MAIN's. getElementsByTagName on that
		// element yields only the variable elements nested under it.
		return ((Element) doc.getElementsByTagName("outputVars").item(n)).getElementsByTagName("variable");
	}

	@Test
	void translatesProjectIntoHeaderAndOneModulePerPOU() {
		// The output opens with a comment-block header that carries fileHeader attributes. The
		// module port list starts with rst, clk and pulse, followed by inputs and then outputs.
		assertTrue(verilog.startsWith("/* ****"));
		assertTrue(verilog.contains("*\t\tFBD's companyName=\"ACME\"\n"));
		assertTrue(verilog.contains("module MAIN (rst, clk, pulse, START, A, B, SETPT, RUNNING, COUNT, LEVEL_OUT);\n"));
		// SETPT is of derived type LEVEL, a UINT subrange, so it gets a 16-bit range.
		assertTrue(verilog.contains("\tinput \t[15:0] SETPT;\n"));
		// Counts the modules by occurrences of a line holding only endmodule, one for each of the
		// three POUs.
		assertEquals(3, verilog.split("\nendmodule\n").length - 1);
	}

	@Test
	void modulesComeAsProgramsThenFunctionBlocksThenFunctions() {
		// MAIN is last in the file and INV first, yet MAIN comes out first, so the output is
		// sorted by pouType and not by file order. A position above zero means the header comes
		// first.
		int main = verilog.indexOf("module MAIN ");
		int latch = verilog.indexOf("module LATCH ");
		int inv = verilog.indexOf("module INV ");
		assertTrue(0 < main && main < latch && latch < inv);
	}

	@Test
	void dataTypeInfoResolvesDerivedSubrangeToItsBaseType() throws Exception {
		// The pair is the range text and the zero literal. Both come from UINT, the base type of
		// the LEVEL subrange, so LEVEL gives [15:0] and a 16-bit zero.
		assertArrayEquals(new String[] { "\t[15:0]", "\t16'b0000000000000000" },
				translator.getDataTypeInfoByTypeNode(typeNode("<type><derived name=\"LEVEL\"/></type>"), "MAIN"));
	}

	@Test
	void dataTypeInfoOfUnknownDerivedTypeIsNull() throws Exception {
		// A derived name that is not among the project's dataTypes gives null, not an exception.
		assertNull(translator.getDataTypeInfoByTypeNode(typeNode("<type><derived name=\"NOPE\"/></type>"), "MAIN"));
	}

	@Test
	void feedbackOutputInitDefResetsToTypeZero() throws Exception {
		// MAIN's outputs are RUNNING, COUNT and LEVEL_OUT. Only RUNNING is read back through
		// inVariable 7, so it alone gets a reset line. It has no initialValue, so the BOOL zero
		// literal is used.
		assertEquals("RUNNING <= \t1'b0;\n", translator.feedbackOutputInitDef(
				outputVariables(2), "MAIN"));
	}

	@Test
	void feedbackOutputInitDefTakesInitialValue() throws Exception {
		// Q is read back through inVariable 2, and its initialValue 1 is copied verbatim with no
		// width. CNTOUT is not fed back, so it adds nothing.
		assertEquals("Q <= 1;\n", translator.feedbackOutputInitDef(
				outputVariables(1), "LATCH"));
	}

	@Test
	void feedbackOutputIsRegAssignedInPulseBranch() {
		// A fed-back output is declared both output and reg and is assigned only inside the always
		// block. It is reset in the rst branch and takes the block's Q wire in the pulse branch.
		// COUNT is not fed back, so it stays a plain output driven by a continuous assign.
		assertTrue(verilog.contains("\toutput \t RUNNING; \treg \t RUNNING;\n"));
		assertTrue(verilog.contains("\t\tif(rst) begin\n\t\t\tRUNNING <= \t1'b0;\n"));
		assertTrue(verilog.contains("\talways @(posedge rst or posedge pulse)\n"));
		assertTrue(verilog.contains("\t\tend else if (pulse) begin\n\t\t\tRUNNING <= LATCH_wire_8_Q;\n"));
		assertTrue(verilog.contains("\toutput \t[15:0] COUNT; \n"));
		assertTrue(verilog.contains("\tassign COUNT = LATCH_wire_8_CNTOUT;\n"));
	}

	@Test
	void outputFedByInVariableIsAssigned() {
		// A connection with an empty formalParameter that points at an inVariable uses the
		// variable's name directly, with no intermediate wire.
		assertTrue(verilog.contains("\tassign LEVEL_OUT = SETPT;\n"));
	}

	@Test
	void pulsePortOnlyForInstancesOfProjectPOUs() {
		// Instance names are typeName_localId, and the ports are inputs then outputs. ADD_INT_2 is
		// not a POU of the project, so it gets only rst and clk. LATCH is a project POU and also
		// gets pulse. Its negated R input becomes ~RUNNING. VAL connects to continuation 5, which
		// is replaced by its connector name SUM.
		assertTrue(verilog.contains("\tADD_INT_2 ADD_INT_2_3(rst, clk, A, B, ADD_INT_2_wire_3_OUT);\n"));
		assertTrue(verilog.contains("\tLATCH LATCH_8(rst, clk, pulse, START, ~RUNNING, SUM, LATCH_wire_8_Q, LATCH_wire_8_CNTOUT);\n"));
	}

	@Test
	void outputWireOfProjectPOUTakesItsTypeWidth() {
		// Output wires are named type_wire_localId_port. BOOL Q gets no range after the tab, while
		// INT CNTOUT gets [15:0] from LATCH's interface.
		assertTrue(verilog.contains("\twire \t LATCH_wire_8_Q;\n"));
		assertTrue(verilog.contains("\twire \t[15:0] LATCH_wire_8_CNTOUT;\n"));
	}

	@Test
	void connectorGivesWireAndAssign() {
		// A connector becomes a wire with its own name. It is driven by the block output that its
		// connectionPointIn references.
		assertTrue(verilog.contains("\twire \t[15:0] SUM;\n"));
		assertTrue(verilog.contains("\tassign SUM = ADD_INT_2_wire_3_OUT;\n"));
	}

	@Test
	void negatedOutputDrivesNegatedWireInvertedByAssign() {
		// For a negated output, the block instance drives a wire with the negated_ prefix. The
		// plain wire is assigned its inverse, and readers such as the Q assignment use the plain
		// wire.
		assertTrue(verilog.contains("\twire  negated_OR_BOOL_2_wire_3_OUT;\n\twire  OR_BOOL_2_wire_3_OUT;\n"
				+ "\tassign OR_BOOL_2_wire_3_OUT = ~negated_OR_BOOL_2_wire_3_OUT;\n"));
		assertTrue(verilog.contains("\tOR_BOOL_2 OR_BOOL_2_3(rst, clk, S1, Q, negated_OR_BOOL_2_wire_3_OUT);\n"));
		assertTrue(verilog.contains("\t\t\tQ <= OR_BOOL_2_wire_3_OUT;\n"));
	}

	@Test
	void localsGiveRegsAndConstantsGiveParameters() {
		// TMP has no initial value and gets only a comment in place of a reg. CNT is a DINT
		// initialised to 5, so it becomes a 32-bit reg with that value.
		assertTrue(verilog.contains("\t//The local variable \"TMP\" is not valid\n\treg \t[31:0] CNT = 5;\n"));
		// Constant locals become parameters. The all-digit name 10 is skipped with a comment.
		assertTrue(verilog.contains("\tparameter \t[15:0] MAXV = 100;\n"
				+ "\t// local variable 10 is digits, skip defining a parameter\n"));
	}
}
