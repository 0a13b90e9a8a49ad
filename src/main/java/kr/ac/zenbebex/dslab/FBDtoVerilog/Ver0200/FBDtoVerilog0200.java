/*
 * Translates a parsed XML project of function-block diagrams into Verilog source text, and builds
 * the whole result once, in the constructor. Each POU whose pouType is program, functionBlock or
 * function becomes one module. translatePOUintoModule emits the ports, declarations, block
 * instances, wires and an always block by running XPath queries against the shared Document and
 * joining strings. Widths come from getDataTypeInfoByTypeNode for declared variables and from
 * getBitsSizeByBlkAndParam for block outputs. All methods share one mutable expr field and an
 * indentationCount that the module builder raises and lowers around nested sections, so every
 * helper indents to the level that is current when it is called.
 */
package kr.ac.zenbebex.dslab.FBDtoVerilog.Ver0200;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Instances are single-use: verilogContents is assigned only in the constructor, and
 * getVerilogContents hands back that finished text.
 */
public class FBDtoVerilog0200 {

	/**
	 * Index of the width string in the arrays from getDataTypeInfoByTypeNode. Every width begins
	 * with a tab, so BOOL's "\t" gives a scalar declaration and INT's "\t[15:0]" gives a 16-bit
	 * vector.
	 */
	private final int BIT_SIZE = 0;
	/**
	 * Index of the default initial literal in the same arrays. feedbackOutputInitDef reads it when
	 * an output has no initialValue element.
	 */
	private final int INIT = 1;
	/**
	 * Slots of the two-element arrays built by moduleCallDef: instance lines go at index 0 and
	 * wire declarations at index 1.
	 */
	private final int MODULE_CALL_LINE = 0;
	private final int WIRE_DEFINITION = 1;
	/**
	 * In the result of connectConnectors, index 0 holds assign lines. It shares the value 0 with
	 * MODULE_CALL_LINE, while wire declarations sit at WIRE_DEFINITION in both arrays.
	 */
	private final int ASSIGNMENT = 0;

	/**
	 * Accumulated output. It starts as the header and grows by one module per translated POU.
	 */
	private String verilogContents = null;
	private String verilogHeader = null;

	/**
	 * Shared by every method and reassigned before each query. Because a helper called between
	 * compile and evaluate would overwrite it, each method evaluates right after compiling and
	 * keeps the resulting NodeList or Node, not the expression.
	 */
	private XPathExpression expr = null;
	private XPathFactory xPathfactory = XPathFactory.newInstance();
	private XPath xpath = xPathfactory.newXPath();
	/**
	 * Source of every query. Each method reads from the whole project, not from the node it was
	 * handed.
	 */
	private Document doc;

	/**
	 * Number of tabs addIndentation emits. translatePOUintoModule takes it from 0 up to 3 inside
	 * the always block and back to 0 before returning, so the next POU starts unindented.
	 */
	private int indentationCount;

	/**
	 * Leading ports of every module header and every instance call, so instances connect rst and
	 * clk by position to the same-named ports of the called module.
	 */
	private static final String RESET_AND_CLOCK_PORTS = "rst, clk";
	/**
	 * Added after rst and clk in every module header, but only in instance calls whose block type
	 * names a POU of this project, because only those modules are generated here with a pulse port
	 * in third position.
	 */
	private static final String SCAN_PULSE_SIG_PORT = "pulse";

	/**
	 * Builds the full text at once: the header first, then modules for programs, then function
	 * blocks, then functions, each group in document order. An XPath exception from any module
	 * stops further translation after a stack trace, leaving the text appended so far; other
	 * runtime exceptions propagate to the caller.
	 */
	public FBDtoVerilog0200(Document document) {
		this.doc = document;

		// Must run before verilogContents is seeded, because it fills verilogHeader.
		this.defineHeader(doc);
		this.verilogContents = this.verilogHeader;
		indentationCount = 0;

		try {
			// The three queries differ only in the pouType value; a POU with any other pouType
			// gets no module.
			expr = xpath.compile("/project/types/pous/pou[@pouType=\"program\"]");
			NodeList programPOUs = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
			for (int i = 0; i < programPOUs.getLength(); i++) {
				Node programPOU = programPOUs.item(i);
				// Each call returns a complete module ending in endmodule plus a blank line, so
				// the modules can be joined one after another.
				this.verilogContents = this.verilogContents + translatePOUintoModule(programPOU);
			}

			expr = xpath.compile("/project/types/pous/pou[@pouType=\"functionBlock\"]");
			NodeList funcBlkPOUs = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
			for (int i = 0; i < funcBlkPOUs.getLength(); i++) {
				Node funcBlkPOU = funcBlkPOUs.item(i);
				this.verilogContents = this.verilogContents + translatePOUintoModule(funcBlkPOU);
			}

			expr = xpath.compile("/project/types/pous/pou[@pouType=\"function\"]");
			NodeList funcPOUs = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
			for (int i = 0; i < funcPOUs.getLength(); i++) {
				Node funcPOU = funcPOUs.item(i);
				this.verilogContents = this.verilogContents + translatePOUintoModule(funcPOU);
			}

		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the comment banner that opens the output, stamps it with the current time and copies
	 * four attributes of /project/fileHeader. The fileHeader element and each of companyName,
	 * productName, productVersion and creationDateTime are used without a null check, so they are
	 * expected to exist. Each is appended through the attribute node's toString.
	 */
	private void defineHeader(Document document) {
		Date dt = new Date();
		this.verilogHeader = "/* *********************************************************************************************\n"
						   + "*\n"
						   + "*\t\t\tFBDtoVerilog Version 2.01\n"
						   + "*\n"
						   + "*\tFBDtoVerilog Ver. 2.01 is for FPGA-based controller developement\n"
						   + "*\n"
						   + "*\tDeveloper information : Alex Example (developer@mail.example)\n"
						   + "*\t\tSample Research Group (http://research.example)\n"
						   + "*\t\tExample Institute\n"
						   + "*\t\n"
						   + "*\tTranslation information:\n"
						   + "*\t\tTranslation time : " + dt.toString() + "\n";

		// Only XPath failures are caught here; the rest of the banner is still appended after a
		// stack trace.
		try {
			expr = xpath.compile("/project/fileHeader");
			Node fileHeader = (Node) expr.evaluate(document, XPathConstants.NODE);
			this.verilogHeader = this.verilogHeader + "*\t\tFBD's "
					+ fileHeader.getAttributes().getNamedItem("companyName").toString() + "\n";
			this.verilogHeader = this.verilogHeader + "*\t\tFBD's "
					+ fileHeader.getAttributes().getNamedItem("productName").toString() + "\n";
			this.verilogHeader = this.verilogHeader + "*\t\tFBD's "
					+ fileHeader.getAttributes().getNamedItem("productVersion").toString() + "\n";
			this.verilogHeader = this.verilogHeader + "*\t\tFBD's "
					+ fileHeader.getAttributes().getNamedItem("creationDateTime").toString() + "\n";
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		// The closing banner and the usage banner end with three newlines, which separate the
		// header from the first module.
		this.verilogHeader = this.verilogHeader
				+ "*\n*\t\n*\tAcknowledgement : Especially thanks to Sam Sample (co-developer)"
				+ "*\t\n*********************************************************************************************"
				+ " */\n";
		this.verilogHeader = this.verilogHeader + "/* *********************************************************************************************\n"
												+ "*\t\t\t PLEASE READ HERE BEFORE YOU IMPLEMENT FPGA DESIGN\n"
												+ "*\n"
												+ "*\tFBDtoVerilog 2.0 is designed for working with pre-developed verilog modules by XYZ (Sample Partner Organization).\n"
												+ "*\tNevertheless, FBDtoVerilog 2.0 is possible to develop FPGA design with your own version of Verilog modules.\n"
												+ "*\tIt is necessary to develop all Verilog modules for all Functions/Function Blocks in your diagram.\n"
												+ "*\n********************************************************************************************* */\n\n\n";

	}

	/**
	 * Produces one complete module for a POU node. The order is fixed: header; clk, rst and pulse
	 * inputs; interface inputs; outputs; locals and constants; block and connector wires; block
	 * instances; connector assigns; combinational output assigns; and an always block that resets
	 * and updates feedback outputs. Interface and body are re-queried by the POU's name attribute,
	 * not through the node, so every POU sharing that name contributes its variables and blocks to
	 * the result.
	 */
	private String translatePOUintoModule(Node POU) throws XPathExpressionException {
		String moduleText = "";

		NamedNodeMap attribute = POU.getAttributes();
		Node nameNode = attribute.getNamedItem("name");
		String POUName = nameNode.getNodeValue();

		// Add main module def lines and indentation
		moduleText = moduleText + moduleDef(POU, POUName);
		moduleText = moduleText + "\n";

		// Body lines sit one tab in. Every helper called from here on indents from this level.
		indentationCount++;
		moduleText = moduleText + addIndentation();
		moduleText = moduleText + "input clk;\n";

		moduleText = moduleText + addIndentation();
		moduleText = moduleText + "input rst;\n";

		moduleText = moduleText + addIndentation();
		moduleText = moduleText + "input pulse;\n\n";

		// input variables
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/interface/inputVars/variable");
		NodeList inputVars = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		for (int i = 0; i < inputVars.getLength(); i++) {
			Node inputVar = inputVars.item(i);
			moduleText = moduleText + moduleInputDef(inputVar, POUName);
		}

		// output variables
		expr = xpath
				.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/interface/outputVars/variable");
		NodeList outputVars = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		for (int i = 0; i < outputVars.getLength(); i++) {
			// An output that is also read back by an inVariable of the same name becomes output
			// plus reg, because it is driven from the always block. All other outputs are plain
			// outputs driven by assign.
			if (isFeedbackVariable(outputVars.item(i), POUName)) {
				moduleText = moduleText + moduleFeedbackOutputDef(outputVars.item(i), POUName);
			} else {
				moduleText = moduleText + moduleOutputDef(outputVars.item(i), POUName);
			}
		}
		// add local variables
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/interface/localVars");
		NodeList localVarGroups = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		for (int i = 0; i < localVarGroups.getLength(); i++) {
			Node localVarGroup = localVarGroups.item(i);
			// Groups without a constant attribute become reg declarations and groups with
			// constant="true" become parameters. A group whose constant attribute has any other
			// value emits nothing.
			if (localVarGroup.getAttributes().getNamedItem("constant") == null) {
				// getChildNodes also returns whitespace text nodes. moduleLocalVarDef and
				// moduleConstDef return empty text for any child that is not a variable element.
				NodeList variables = localVarGroup.getChildNodes();
				for (int j = 0; j < variables.getLength(); j++) {
					Node variable = variables.item(j);
					moduleText = moduleText + moduleLocalVarDef(variable, POUName);	
				}	
			} else if (localVarGroup.getAttributes().getNamedItem("constant").
					getNodeValue().equals("true")) {
				NodeList constantVars = localVarGroup.getChildNodes();
				for (int j = 0; j < constantVars.getLength(); j++) {
					Node variable = constantVars.item(j);
					moduleText = moduleText + moduleConstDef(variable, POUName);	
				}	
			} 
		}
		moduleText = moduleText + "\n\n";

		// Module call
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/block");
		NodeList blocks = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		// Collects the instance lines and the wire declarations of all blocks separately, so the
		// wires can be printed ahead of the instances that use them.
		String[] moduleCallAndWire = new String[2];
		moduleCallAndWire[MODULE_CALL_LINE] = "";
		moduleCallAndWire[WIRE_DEFINITION] = "";
		for (int i = 0; i < blocks.getLength(); i++) {
			Node block = blocks.item(i);
			String[] blockCallAndWire = moduleCallDef(block, POUName);
			// Blocks are visited in document order, so the instances appear in the same order as
			// the block elements.
			moduleCallAndWire[MODULE_CALL_LINE] = moduleCallAndWire[MODULE_CALL_LINE] + blockCallAndWire[MODULE_CALL_LINE];
			moduleCallAndWire[WIRE_DEFINITION] = moduleCallAndWire[WIRE_DEFINITION] + blockCallAndWire[WIRE_DEFINITION];
		}

		// assign connector
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/connector");
		NodeList connectors = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		String[] connectorsDef = connectConnectors(connectors, POUName);

		// All block output wires and connector wires are declared before any instance or assign
		// names them, even though the blocks were processed first.
		moduleText = moduleText + moduleCallAndWire[WIRE_DEFINITION] + "\n";
		moduleText = moduleText + connectorsDef[WIRE_DEFINITION] + "\n";
		moduleText = moduleText + moduleCallAndWire[MODULE_CALL_LINE] + "\n";
		moduleText = moduleText + connectorsDef[ASSIGNMENT] + "\n";

		// assign out variables
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/outVariable");
		// Only non-feedback outVariables become continuous assigns here; feedback ones are written
		// later inside the pulse branch.
		NodeList outVariablesForNormal = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		moduleText = moduleText + outputConnectionDef(outVariablesForNormal, POUName) + "\n\n";

		moduleText = moduleText + addIndentation();
		// Feedback regs change only on reset or on a rising scan pulse, so clk is left out of the
		// list and the pulse branch follows the reset one; the clk branch is emitted empty.
		moduleText = moduleText + "always @(posedge rst or posedge pulse)\n";

		moduleText = moduleText + addIndentation();
		moduleText = moduleText + "begin\n";

		// Level 2 for the if line. Each branch body runs at level 3 and is lowered back to 2
		// afterwards.
		indentationCount++;
		moduleText = moduleText + addIndentation();
		moduleText = moduleText + "if(rst) begin\n";
		indentationCount++;

		// feedback variable define
		expr = xpath
				.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/interface/outputVars/variable");
		// The same interface output list as above. feedbackOutputInitDef filters it to feedback
		// variables and writes their reset values.
		NodeList outputVariablesForFeedback = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		moduleText = moduleText + feedbackOutputInitDef(outputVariablesForFeedback, POUName);
		indentationCount--;

		moduleText = moduleText + addIndentation();
		moduleText = moduleText + "end else if (pulse) begin\n";
		indentationCount++;
		// Each feedback outVariable gets a nonblocking update from its source in the pulse branch,
		// so the reg keeps its value between pulses.
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/outVariable");
		NodeList outVariablesForFeedback = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		moduleText = moduleText + feedbackOutputConnectionDef(outVariablesForFeedback, POUName);
		indentationCount--;

		moduleText = moduleText + addIndentation();
		// Written as an empty branch at level 2, with its end line at the same level.
		moduleText = moduleText + "end else if (clk) begin\n";
		moduleText = moduleText + addIndentation();
		moduleText = moduleText + "end\n";
		indentationCount--;
		
		moduleText = moduleText + addIndentation();
		moduleText = moduleText + "end\n";
		// The four increments and four decrements balance, so indentationCount is 0 again when the
		// module text is returned.
		indentationCount--;
		// endmodule is written without indentation, and a blank line separates it from the next
		// module.
		moduleText = moduleText + "endmodule\n\n";
		return moduleText;
	}

	/**
	 * Writes a continuous assign for each outVariable in the body that is not a feedback variable.
	 * It follows the first connection to an inVariable, which gives "assign OUT = A;", or to a
	 * block, which gives the block's output wire. Example: OUT fed by parameter OUT of block 5, of
	 * type GT_INT_2, gives "assign OUT = GT_INT_2_wire_5_OUT;".
	 */
	private String outputConnectionDef(NodeList outVariables, String POUName)
			throws XPathExpressionException {
		String verilogOutputsConnectionLines = "";

		for (int i = 0; i < outVariables.getLength(); i++) {
			Node outVariable = outVariables.item(i);
			// Feedback outVariables are left to feedbackOutputConnectionDef; both methods use the
			// same test, so each outVariable is written by exactly one of them.
			if (isFeedbackOutVariable(outVariable, POUName)) {
				continue;
			}
			String localId = outVariable.getAttributes().getNamedItem("localId")
					.getNodeValue();

			String outName = "";
			expr = xpath
					.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
							+ "outVariable[@localId=\"" + localId + "\"]/expression/text()");
			// The text of the expression element is the signal name that goes on the left of the
			// assign.
			Node outNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
			outName = outNode.getTextContent();

			expr = xpath
					.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
							+ "outVariable[@localId=\"" + localId + "\"]/connectionPointIn/"
							+ "connection[1]");
			// Only the first connection of the point is used; any further connections are ignored.
			Node connection = (Node) expr.evaluate(doc, XPathConstants.NODE);

			// Both attributes are read before the kind of target is known, so the connection must
			// carry formalParameter even when it points at an inVariable.
			String refLocalId = connection.getAttributes().getNamedItem("refLocalId")
					.getNodeValue();
			String refFormalParameter = connection.getAttributes()
					.getNamedItem("formalParameter").getNodeValue();

			// The union returns the matches in document order. If an inVariable and a block share
			// this localId, both produce an assign line.
			expr = xpath
					.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/inVariable[@localId=\""
							+ refLocalId + "\"]" + "|" + "/project/types/pous/pou[@name=\"" + POUName
							+ "\"]/body/FBD/block[@localId=\"" + refLocalId + "\"]");

			NodeList targetElements = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
			for (int k = 0; k < targetElements.getLength(); k++) {
				Node targetElement = targetElements.item(k);
				if (targetElement.getNodeName().equals("inVariable")) {
					expr = xpath
							.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
									+ "inVariable[@localId=\"" + refLocalId + "\"]/expression/text()");
					Node expressionNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
					String expressionNodeValue = expressionNode.getTextContent();
					verilogOutputsConnectionLines = verilogOutputsConnectionLines
							+ addIndentation();
					verilogOutputsConnectionLines = verilogOutputsConnectionLines + "assign "
							+ outName + " = ";
					verilogOutputsConnectionLines = verilogOutputsConnectionLines
							+ expressionNodeValue + ";\n";
				} else if (targetElement.getNodeName().equals("block")) {
					expr = xpath
							.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
									+ "block[@localId=\"" + refLocalId + "\"][1]");
					Node blockNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
					String blockTypeName = blockNode.getAttributes().getNamedItem("typeName")
							.getNodeValue();
					verilogOutputsConnectionLines = verilogOutputsConnectionLines
							+ addIndentation();
					verilogOutputsConnectionLines = verilogOutputsConnectionLines + "assign "
							+ outName + " = ";
					// Wire names follow the pattern type_wire_localId_parameter, which is the
					// pattern moduleCallDef uses when it declares the block's outputs.
					verilogOutputsConnectionLines = verilogOutputsConnectionLines
							+ blockTypeName + "_wire_" + refLocalId + "_" + refFormalParameter
							+ ";\n";
				}
			}
		}

		return verilogOutputsConnectionLines;
	}

	/**
	 * Tells whether an interface output is fed back. It returns true as soon as any inVariable in
	 * the POU's body has expression text equal to the variable's name attribute. Example: output
	 * RUNNING is fed back when an inVariable reads RUNNING. The comparison is exact, so whitespace
	 * around the expression text prevents a match.
	 */
	private boolean isFeedbackVariable(Node outputVariable, String POUName) throws XPathExpressionException {
		/*
		<inVariable localId="18" width="35" height="35">
			<expression>RUNNING</expression>
			<connectionPointOut>
				<relPosition x="35" y="15"/>
			</connectionPointOut>
		</inVariable>
		 */
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
						+ "\"]/body/FBD/inVariable");
		// The body's inVariables are queried again on every call, so the work grows with the
		// number of outputs times the number of inVariables.
		NodeList inVariables = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		for (int i = 0; i < inVariables.getLength(); i++) {
			Node inVariable = inVariables.item(i);
			NodeList inVariableChildren = inVariable.getChildNodes();
			for (int j = 0; j < inVariableChildren.getLength(); j++) {
				Node inVariableChild = inVariableChildren.item(j);
				if (inVariableChild.getNodeName().equals("expression")) {
					NodeList expressionChildren = inVariableChild.getChildNodes();
					for (int j2 = 0; j2 < expressionChildren.getLength(); j2++) {
						Node expressionText = expressionChildren.item(j2);
						// compare the input-variable name with the outVar-variable name
						if (outputVariable.getAttributes().getNamedItem("name").getNodeValue()
								.equals(expressionText.getNodeValue())) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Declares one plain output with the width of its interface type. Example: INT output CNT
	 * gives the indentation followed by "output \t[15:0] CNT; " and a newline. The type node is
	 * found by name under outputVars, so the first variable with that name supplies it.
	 */
	private String moduleOutputDef(Node outVar, String POUName) throws XPathExpressionException {
		String verilogModuleOutputLines = "";
		String variableName = outVar.getAttributes().getNamedItem("name").getNodeValue();

		verilogModuleOutputLines = verilogModuleOutputLines + addIndentation();

		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
				+ "\"]/interface/outputVars/variable[@name=\"" + variableName + "\"]/type");

		Node type = ((NodeList) expr
				.evaluate(doc, XPathConstants.NODESET)).item(0);
		String bitSize = getDataTypeInfoByTypeNode(type, POUName)[BIT_SIZE];

		// An unrecognised type leaves BIT_SIZE as the empty literal set in
		// getDataTypeInfoByTypeNode. Identical string literals are the same interned object, so
		// this reference test catches it and only the indentation is emitted.
		if (bitSize != "") {
			verilogModuleOutputLines = verilogModuleOutputLines + "output ";
			verilogModuleOutputLines = verilogModuleOutputLines + bitSize + " ";
			verilogModuleOutputLines = verilogModuleOutputLines + variableName + "; \n";
		}

		return verilogModuleOutputLines;
	}

    /**
     * Emits a reg with an initializer for one non-constant local variable. If the type resolves or
     * the initial value is missing, it emits a Verilog comment marking the variable as not valid
     * instead.
     */
    private String moduleLocalVarDef(Node localVar, String POUName) throws XPathExpressionException {
        String localDefLine = "";
        String bitSize = "";
        String initValue = "";

        // Whitespace text children of the localVars group stop here, before any indentation is
        // added.
        if (!localVar.getNodeName().equals("variable")) return "";

        localDefLine = localDefLine + addIndentation();

        String localVarName = localVar.getAttributes().getNamedItem("name").getNodeValue();

        // get type
        expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName +
                "\"]/interface/localVars/variable[@name=\"" + localVarName + "\"]/type");

        // The query searches every localVars group, constant ones included, and item(0) takes the
        // first variable with this name.
        Node type = ((NodeList) expr
                .evaluate(doc, XPathConstants.NODESET)).item(0);
        String[] dataTypeInfo = getDataTypeInfoByTypeNode(type, POUName);

        // A null array means the type was a derived name that has no entry under
        // /project/types/dataTypes.
        if(dataTypeInfo != null) {
            bitSize = dataTypeInfo[BIT_SIZE];
        } else {
            bitSize = null;
        }

        // get initial value
        expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName +
                "\"]/interface/localVars/variable[@name=\"" + localVarName + "\"]/initialValue");

        // Without an initialValue element, initValue becomes null, so the declaration falls to the
        // not-valid comment.
        Node initialValueNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
        if(initialValueNode != null) {
            initValue = getInitValue(initialValueNode, bitSize);
        } else {
            initValue = null;
        }

        // make definition line
        if(bitSize != null && initValue != null) {
            // Example: local CNT of type INT with simpleValue 5 becomes "reg \t[15:0] CNT = 5;".
            localDefLine += "reg ";
            localDefLine += bitSize + " ";
            localDefLine += localVarName + " = " + initValue + ";\n";
        } else {
            localDefLine += "//The local variable \"" + localVarName +
                    "\" is not valid\n";
        }

        return localDefLine;
    }

    /**
     * Emits a Verilog parameter for one constant local. The indentation is added before the
     * element check, but non-variable children still return empty text, so the indentation is
     * dropped. A name made only of digits, such as 10 or 3.14, cannot be a Verilog identifier, so
     * it gets a comment line instead.
     */
    private String moduleConstDef(Node localConstVar, String POUName) throws XPathExpressionException {
        String localDefLine = "";
        String bitSize = "";
        String initValue = "";
      
        localDefLine = localDefLine + addIndentation();

        if (!localConstVar.getNodeName().equals("variable")) return "";

        String localVarName = localConstVar.getAttributes().getNamedItem("name").getNodeValue();

        // get type
        if(!isNumber(localVarName)){
        	// The lookups are limited to groups with constant="true". Example: LIMIT of type INT
        	// with initial value 100 gives "parameter \t[15:0] LIMIT = 100;".
        	expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName +
        			"\"]/interface/localVars[@constant=\"true\"]/variable[@name=\"" + 
        			localVarName + "\"]/type");

        	Node type = ((NodeList) expr
        			.evaluate(doc, XPathConstants.NODESET)).item(0);

        	bitSize = getDataTypeInfoByTypeNode(type, POUName)[BIT_SIZE];

        	// get initial value
        	expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName +
        			"\"]/interface/localVars[@constant=\"true\"]/variable[@name=\"" + 
        			localVarName + "\"]/initialValue");

        	Node initialValueNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
        	initValue = getInitValue(initialValueNode, bitSize);

        	localDefLine +="parameter ";
        	localDefLine += bitSize + " ";
        	localDefLine += localVarName + " = " + initValue + ";\n";
        }else if(isNumber(localVarName)){
        	localDefLine+="// local variable " + localVarName + " is digits, skip defining a parameter\n";
        }    

        return localDefLine;       
    }

    /**
     * True for a run of ASCII digits, optionally followed by a dot and more digits. "42" and
     * "3.14" match; "3.", ".5", "-1" and "1e3" do not. Null returns false.
     */
    private boolean isNumber(String str){
    	if(str==null){
    		return false;
    	}
    	Pattern p = Pattern.compile("([\\p{Digit}]+)(([.]?)([\\p{Digit}]+))?");
    	Matcher m = p.matcher(str);
    	return m.matches();
    	
    }
    
    /**
     * Joins the value attribute of every simpleValue child of an initialValue element, copying the
     * text exactly, so value="TRUE" stays TRUE. arrayValue, structValue and whitespace children
     * add nothing, so such values give an empty string.
     */
    private String getInitValue(Node initialValueNode, String bitSize) {
        String initValue = "";

        //check value type
        NodeList initialValueNodeChildren = initialValueNode.getChildNodes();
        for(int i = 0; i < initialValueNodeChildren.getLength(); i++) {
            Node initialValueChild = initialValueNodeChildren.item(i);
            String valueType = initialValueChild.getNodeName();
            switch (valueType) {
                case "simpleValue" :
                    initValue += initialValueChild.getAttributes().getNamedItem("value")
                            .getNodeValue();
                    break;
                case "arrayValue" :
                    break;
                case "structValue" :
                    break;
            }
        }
        return initValue;
    }

	/**
	 * For each connector element in the body, declares a wire named after the connector and
	 * assigns it from the block output it is connected to. Each connector's width is the width of
	 * that block output. Example: connector C1 fed by Q of block 7, of type TON_BOOL_2, gives
	 * "wire \t C1;" and "assign C1 = TON_BOOL_2_wire_7_Q;".
	 */
	private String[] connectConnectors(NodeList connectors, String POUName) throws XPathExpressionException {
		String[] connectorDefAndAssign = new String[2];
		connectorDefAndAssign[ASSIGNMENT] = "";
		connectorDefAndAssign[WIRE_DEFINITION] = "";

		for (int i = 0; i < connectors.getLength(); i++) {
			// Both strings get the current indentation at the start of each pass, so each
			// connector adds exactly one wire line and one assign line.
			connectorDefAndAssign[ASSIGNMENT] = connectorDefAndAssign[ASSIGNMENT] + addIndentation();
			connectorDefAndAssign[WIRE_DEFINITION] = connectorDefAndAssign[WIRE_DEFINITION] + addIndentation();

			Node connector = connectors.item(i);
			String connectorName = "";
			connectorName = connector.getAttributes().getNamedItem("name").getNodeValue();

			String blkTypeName = "";
			String formalParameter = "";
			String blkLocalId = "";

			// The connection is looked up by the connector's name, not from the node, so when two
			// connectors share a name the first one supplies the connection for both.
			expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
					+ "\"]/body/FBD/connector[@name=\"" + connectorName
					+ "\"]/connectionPointIn/connection");
			Node connectorConnection = (Node) expr
					.evaluate(doc, XPathConstants.NODE);

			formalParameter = connectorConnection.getAttributes().getNamedItem("formalParameter")
					.getNodeValue();
			blkLocalId = connectorConnection.getAttributes().getNamedItem("refLocalId")
					.getNodeValue();

			// The source is assumed to be a block; the block's typeName gives both the wire width
			// and the wire name.
			expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
					+ "\"]/body/FBD/block[@localId=\"" + blkLocalId + "\"]");
			Node preBlk = (Node) expr.evaluate(doc,
					XPathConstants.NODE);
			blkTypeName = preBlk.getAttributes().getNamedItem("typeName")
					.getNodeValue();

			String bitSize = getBitsSizeByBlkAndParam(blkTypeName, formalParameter);

			connectorDefAndAssign[WIRE_DEFINITION] = connectorDefAndAssign[WIRE_DEFINITION]
					+ "wire " + bitSize + " " + connectorName + ";\n";

			// Matches the output wire name that moduleCallDef declares for that block.
			String blkWire = blkTypeName + "_wire_" + blkLocalId + "_" + formalParameter;
			connectorDefAndAssign[ASSIGNMENT] = connectorDefAndAssign[ASSIGNMENT] + "assign "
					+ connectorName + " = " + blkWire + ";\n";
		}

		return connectorDefAndAssign;
	}

	/**
	 * Does the same as outputConnectionDef but only for feedback outVariables, writing nonblocking
	 * "name <= source;" lines for the pulse branch of the always block. Example: RUNNING fed by Q1
	 * of block 9, of type SR_BOOL_2, gives "RUNNING <= SR_BOOL_2_wire_9_Q1;". The left side is the
	 * reg declared by moduleFeedbackOutputDef, so it holds its value between pulses.
	 */
	private String feedbackOutputConnectionDef(NodeList outVariables, String POUName)
			throws XPathExpressionException {
		String verilogOutputsConnectionLines = "";

		for (int i = 0; i < outVariables.getLength(); i++) {
			Node outVariable = outVariables.item(i);
			if (!isFeedbackOutVariable(outVariable, POUName)) {
				continue;
			}
			String localId = outVariable.getAttributes().getNamedItem("localId")
					.getNodeValue();

			String outName = "";
			expr = xpath
					.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
							+ "outVariable[@localId=\"" + localId + "\"]/expression/text()");
			Node outNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
			outName = outNode.getTextContent();

			expr = xpath
					.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
							+ "outVariable[@localId=\"" + localId + "\"]/connectionPointIn/"
							+ "connection[1]");
			Node connection = (Node) expr.evaluate(doc, XPathConstants.NODE);

			String refLocalId = connection.getAttributes().getNamedItem("refLocalId")
					.getNodeValue();
			String refFormalParameter = connection.getAttributes()
					.getNamedItem("formalParameter").getNodeValue();

			// As in outputConnectionDef, the union returns matches in document order, and a shared
			// localId produces one line per match.
			expr = xpath
					.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/inVariable[@localId=\""
							+ refLocalId + "\"]" + "|" + "/project/types/pous/pou[@name=\"" + POUName
							+ "\"]/body/FBD/block[@localId=\"" + refLocalId + "\"]");

			NodeList targetElements = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
			for (int k = 0; k < targetElements.getLength(); k++) {
				Node targetElement = targetElements.item(k);
				if (targetElement.getNodeName().equals("inVariable")) {
					expr = xpath
							.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
									+ "inVariable[@localId=\"" + refLocalId + "\"]/expression/text()");
					Node expressionNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
					String expressionNodeValue = expressionNode.getTextContent();
					verilogOutputsConnectionLines = verilogOutputsConnectionLines
							+ addIndentation();
					verilogOutputsConnectionLines = verilogOutputsConnectionLines + outName
							+ " <= ";
					verilogOutputsConnectionLines = verilogOutputsConnectionLines
							+ expressionNodeValue + ";\n";
				} else if (targetElement.getNodeName().equals("block")) {
					expr = xpath
							.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
									+ "block[@localId=\"" + refLocalId + "\"][1]");
					Node blockNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
					String blockTypeName = blockNode.getAttributes().getNamedItem("typeName")
							.getNodeValue();
					verilogOutputsConnectionLines = verilogOutputsConnectionLines
							+ addIndentation();
					verilogOutputsConnectionLines = verilogOutputsConnectionLines + outName
							+ " <= ";
					verilogOutputsConnectionLines = verilogOutputsConnectionLines
							+ blockTypeName + "_wire_" + refLocalId + "_" + refFormalParameter
							+ ";\n";
				}
			}
		}

		return verilogOutputsConnectionLines;
	}

	/**
	 * The same test as isFeedbackVariable, but for a body outVariable: its expression text is
	 * compared with the expression text of every inVariable, and the first equal pair returns
	 * true. outputConnectionDef and feedbackOutputConnectionDef use it with opposite senses to
	 * split the outVariables.
	 */
	private boolean isFeedbackOutVariable(Node outVariable, String POUName)
			throws XPathExpressionException {
		/*
		<inVariable localId="18" width="35" height="35">
			<expression>RUNNING</expression>
			<connectionPointOut>
				<relPosition x="35" y="15"/>
			</connectionPointOut>
		</inVariable>
		 */
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
				+ "\"]/body/FBD/inVariable");
		NodeList inVariables = (NodeList) expr
				.evaluate(doc, XPathConstants.NODESET);
		for (int i = 0; i < inVariables.getLength(); i++) {
			Node inVariable = inVariables.item(i);
			NodeList inVariableChildren = inVariable.getChildNodes();
			for (int j = 0; j < inVariableChildren.getLength(); j++) {
				Node inVariableChild = inVariableChildren.item(j);
				if (inVariableChild.getNodeName().equals("expression")) {
					NodeList expressionChildren = inVariableChild.getChildNodes();
					for (int j2 = 0; j2 < expressionChildren.getLength(); j2++) {
						Node expressionText = expressionChildren.item(j2);
						// compare the input-variable name with the outVar-variable name
						String inVariableName = expressionText.getNodeValue();
						// Find output-variables
						NodeList outVariableChildNodes = outVariable.getChildNodes();
						// Every text child of the outVariable's expression element is compared, so
						// the outVariable's children are walked again for each inVariable text.
						for (int k = 0; k < outVariableChildNodes.getLength(); k++) {
							Node outVariableChild = outVariableChildNodes.item(k);
							if (outVariableChild.getNodeName().equals("expression")) {
								NodeList outExpressionChildren = outVariableChild.getChildNodes();
								for (int l = 0; l < outExpressionChildren.getLength(); l++) {
									Node outExpressionText = outExpressionChildren.item(l);
									String outVariableName = outExpressionText.getNodeValue();
									// if input-variable name equals with output-variable name, sort
									// as feedback
									if (outVariableName.equals(inVariableName)) {
										return true;
									}
								}
							}
						}
					}
				}
			}
		}

		return false;
	}
	
    /**
     * Writes the reset branch. For each interface output that isFeedbackVariable accepts, it adds
     * one nonblocking line setting the output to its initialValue or, when there is none, to the
     * zero literal of its type. Example: BOOL output RUNNING without an initial value gives
     * "RUNNING <= \t1'b0;"; with simpleValue 1 it gives "RUNNING <= 1;".
     */
    public String feedbackOutputInitDef(NodeList outputVariables, String POUName) throws XPathExpressionException {
        String verilogOutputInitLines = "";

        for(int i = 0; i < outputVariables.getLength(); i++) {
            Node outputVariable = outputVariables.item(i);

            if(!isFeedbackVariable(outputVariable, POUName)) {
                // outputVariable is not a feedback variable
                continue;
            }

            String outputName = outputVariable.getAttributes().getNamedItem("name")
                    .getNodeValue();
            expr = xpath
                    .compile("/project/types/pous/pou[@name=\"" + POUName +
                            "\"]/interface/outputVars/variable[@name=\"" + outputName
                            +"\"]/initialValue[1]");
            // [1] selects the first initialValue and, below, the first type element of the named
            // variable.
            Node initialValueNode = (Node) expr.evaluate(doc, XPathConstants.NODE);

            expr = xpath
                    .compile("/project/types/pous/pou[@name=\"" + POUName +
                            "\"]/interface/outputVars/variable[@name=\"" + outputName
                            +"\"]/type[1]");
            Node outputType = (Node) expr.evaluate(doc, XPathConstants.NODE);

            verilogOutputInitLines = verilogOutputInitLines +
                    addIndentation();
            verilogOutputInitLines = verilogOutputInitLines + outputName
                    + " <= ";
            if(initialValueNode != null) {
                //output-variable has initial value
                verilogOutputInitLines = verilogOutputInitLines +
                        getInitValue(initialValueNode,
                                getDataTypeInfoByTypeNode(outputType, POUName)[BIT_SIZE]);
            } else {
                //output-variable has no initial value.
                //then initial value will be default value
                verilogOutputInitLines = verilogOutputInitLines +
                        getDataTypeInfoByTypeNode(outputType, POUName)[INIT];
            }
            verilogOutputInitLines = verilogOutputInitLines + ";\n";
        }

        return verilogOutputInitLines;
    }

	/**
	 * Builds one block's instance line and its output wire declarations. Example: block 3 of type
	 * EQ_BOOL_2, reading inVariable A and a negated inVariable B, with output OUT, gives
	 * "EQ_BOOL_2 EQ_BOOL_2_3(rst, clk, A, ~B, EQ_BOOL_2_wire_3_OUT);" and "wire \t
	 * EQ_BOOL_2_wire_3_OUT;". The ports are positional: rst and clk, then pulse for project POUs,
	 * then inputs, then outputs.
	 */
	private String[] moduleCallDef(Node block, String POUName) throws XPathExpressionException {
		String[] verilogModuleCallAndWireDef = new String[2];
		verilogModuleCallAndWireDef[MODULE_CALL_LINE] = "";
		verilogModuleCallAndWireDef[WIRE_DEFINITION] = "";
		// The instance line starts at the current indentation; the wire lines get their
		// indentation separately below.
		verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + addIndentation();

		NamedNodeMap blkAttributes = block.getAttributes();

		String blkTypeName = blkAttributes.getNamedItem("typeName").getNodeValue();
		String blkLocalId = blkAttributes.getNamedItem("localId").getNodeValue();

		verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + blkTypeName + " ";
		verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + blkTypeName +
				"_" + blkLocalId;
		verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + "(" + RESET_AND_CLOCK_PORTS;

		// user-defined POUs also receive the scan pulse
		expr = xpath.compile("/project/types/pous/pou");
		NodeList pouList = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		for (int i = 0; i < pouList.getLength(); i++) {
			String projectPOUName = pouList.item(i).getAttributes().getNamedItem("name")
					.getNodeValue();
			// Matching any POU name adds pulse, which lines it up with the third port that
			// moduleDef gives every generated module.
			if (blkTypeName.equals(projectPOUName))   {
				verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + ", "
						+ SCAN_PULSE_SIG_PORT;
				break;
			}
		}
		// The input variables and their connections are paired by position (j-th variable with
		// j-th connection), so each input variable is expected to carry exactly one connection, in
		// order.
		expr = xpath
				.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/block[@localId=\"" + blkLocalId + "\"]/inputVariables/variable");
		NodeList variablesforNegate = (NodeList) expr
				.evaluate(doc, XPathConstants.NODESET);

		expr = xpath
				.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/block[@localId=\"" + blkLocalId + "\"]/inputVariables//connection");
		NodeList connections = (NodeList) expr
				.evaluate(doc, XPathConstants.NODESET);

		for (int j = 0; j < connections.getLength(); j++) {
			Node variableforNegate = variablesforNegate.item(j);
			Node connection = connections.item(j);

			String negated = "";
			// A negated input is inverted at the call site with a bitwise "~" prefix on the
			// argument.
			if (variableforNegate.getAttributes().getNamedItem("negated") != null
					&& variableforNegate.getAttributes().getNamedItem("negated")
							.getNodeValue().equals("true")) {
				negated = "~";
			}

			String refLocalId = connection.getAttributes().getNamedItem("refLocalId")
					.getNodeValue();

			// The source may be an inVariable, a block or a continuation. Matches come back in
			// document order, and each match appends one argument.
			expr = xpath
					.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/inVariable[@localId=\""
							+ refLocalId + "\"]" + "|" + "/project/types/pous/pou[@name=\"" + POUName
							+ "\"]/body/FBD/block[@localId=\"" + refLocalId + "\"]" + "|"
							+ "/project/types/pous/pou[@name=\"" + POUName
							+ "\"]/body/FBD/continuation[@localId=\"" + refLocalId + "\"]");

			NodeList targetElements = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
			for (int k = 0; k < targetElements.getLength(); k++) {
				Node targetElement = targetElements.item(k);
				if (targetElement.getNodeName().equals("block")) {
					expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
							+ "\"]/body/FBD/block[@localId=\"" + refLocalId
							+ "\"][1]");
					Node blockNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
					String blockName = blockNode.getAttributes()
							.getNamedItem("typeName").getNodeValue();
					String refFormalParameter = connection.getAttributes()
							.getNamedItem("formalParameter").getNodeValue();
					// checkStdFunc returns its argument unchanged on every path, so the referenced
					// name matches the wire the producing block declared under its own typeName.
					blockName = checkStdFunc(blockName);
					
					verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + ", "
							+ negated + blockName + "_wire_" + refLocalId + "_"
							+ refFormalParameter;
				} else if (targetElement.getNodeName().equals("inVariable")) {
					expr = xpath
							.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/"
									+ "inVariable[@localId=\"" + refLocalId + "\"]/expression/text()");
					Node expressionNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
					String expressionNodeValue = expressionNode.getTextContent();

					verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + ", "
							+ negated + expressionNodeValue;

				} else if (targetElement.getNodeName().equals("continuation")) {
					// The continuation's name is passed as the signal. It refers to the wire that
					// connectConnectors declares for a connector of the same name, if one exists.
					expr = xpath
							.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/continuation[@localId=\""
									+ refLocalId + "\"]");
					Node continuationNode = (Node) expr
							.evaluate(doc, XPathConstants.NODE);
					String continuationNodeValue = continuationNode.getAttributes()
							.getNamedItem("name").getNodeValue();

					verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + ", "
							+ negated + continuationNodeValue;
				}
			}
		}

		expr = xpath
				.compile("/project/types/pous/pou[@name=\"" + POUName + "\"]/body/FBD/block[@localId=\""
						+ blkLocalId + "\"]/outputVariables/variable");
		NodeList outputVariables = (NodeList) expr
				.evaluate(doc, XPathConstants.NODESET);
		// Output arguments follow all the inputs, in the order the block lists its output
		// variables.
		for (int j = 0; j < outputVariables.getLength(); j++) {
			Node outputVariable = outputVariables.item(j);
			String formalParameter = outputVariable.getAttributes()
					.getNamedItem("formalParameter").getNodeValue();
			String negated = "";
			if (outputVariable.getAttributes().getNamedItem("negated") != null
					&& outputVariable.getAttributes().getNamedItem("negated")
							.getNodeValue().equals("true")) {
				// The instance drives the negated_ wire, and the plain wire is its inverse.
				negated = "negated_";
			}
			verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + ", "
					+ negated + blkTypeName + "_wire_" + blkLocalId + "_" + formalParameter;
		}

		verilogModuleCallAndWireDef[MODULE_CALL_LINE] = verilogModuleCallAndWireDef[MODULE_CALL_LINE] + ");\n";

		// One pass per output after the instance line is closed. These lines go into the wire
		// slot, which translatePOUintoModule prints before any instance.
		for (int j = 0; j < outputVariables.getLength(); j++) {

			Node outputVariable = outputVariables.item(j);
			// For a negated output, both a negated_ wire and the normal wire are declared,
			// followed by an assign that sets the normal wire to the bitwise inverse of the
			// negated one.
			if (outputVariable.getAttributes().getNamedItem("negated") != null
					&& outputVariable.getAttributes().getNamedItem("negated")
							.getNodeValue().equals("true")) {
				String formalParameter = outputVariable.getAttributes()
						.getNamedItem("formalParameter").getNodeValue();
				// Example: negated output Q of block 4, of type SR_BOOL_2, declares "wire \t
				// negated_SR_BOOL_2_wire_4_Q;" and "wire \t SR_BOOL_2_wire_4_Q;" and adds "assign
				// SR_BOOL_2_wire_4_Q = ~negated_SR_BOOL_2_wire_4_Q;". Readers downstream use the
				// plain name.
				String bitsSize = getBitsSizeByBlkAndParam(blkTypeName, formalParameter);
				String negatedOutput = "negated_" + blkTypeName + "_wire_" + blkLocalId
						+ "_" + formalParameter;
				String normalOutput = blkTypeName + "_wire_" + blkLocalId + "_"
						+ formalParameter;
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION]
						+ addIndentation();
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION] + "wire "
						+ bitsSize + " " + negatedOutput + ";\n";
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION]
						+ addIndentation();
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION] + "wire "
						+ bitsSize + " " + normalOutput + ";\n";
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION]
						+ addIndentation();
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION]
						+ "assign " + normalOutput + " = ~" + negatedOutput + ";\n";
			} else {

				String formalParameter = outputVariable.getAttributes()
						.getNamedItem("formalParameter").getNodeValue();
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION]
						+ addIndentation();
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION] + "wire ";
				// When no width rule matches, bitsSize is empty and the wire is declared without a
				// range, which makes it scalar.
				String bitsSize = getBitsSizeByBlkAndParam(blkTypeName, formalParameter);
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION] + bitsSize
						+ " ";
				verilogModuleCallAndWireDef[WIRE_DEFINITION] = verilogModuleCallAndWireDef[WIRE_DEFINITION]
						+ blkTypeName + "_wire_" + blkLocalId + "_" + formalParameter
						+ ";\n";
			}
		}

		return verilogModuleCallAndWireDef;
	}

	/**
	 * Works like moduleOutputDef, but the output and a reg of the same name and width share one
	 * line, separated by a tab. BOOL RUNNING gives "output \t RUNNING; \treg \t RUNNING;", which
	 * lets the always block assign it.
	 */
	private String moduleFeedbackOutputDef(Node outVar, String POUName) throws XPathExpressionException {
		String verilogModuleOutputLines = "";
		String variableName = outVar.getAttributes().getNamedItem("name").getNodeValue();

		verilogModuleOutputLines = verilogModuleOutputLines + addIndentation();

		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
				+ "\"]/interface/outputVars/variable[@name=\"" + variableName + "\"]/type");
		Node type = ((NodeList) expr.evaluate(doc,
				XPathConstants.NODESET)).item(0);
		String bitSize = getDataTypeInfoByTypeNode(type, POUName)[BIT_SIZE];

		if (bitSize != "") {
			verilogModuleOutputLines = verilogModuleOutputLines + "output ";
			verilogModuleOutputLines = verilogModuleOutputLines + bitSize + " ";
			verilogModuleOutputLines = verilogModuleOutputLines + variableName + "; \t";

			verilogModuleOutputLines = verilogModuleOutputLines + "reg ";
			verilogModuleOutputLines = verilogModuleOutputLines + bitSize + " ";
			verilogModuleOutputLines = verilogModuleOutputLines + variableName
					+ ";\n";
		}

		return verilogModuleOutputLines;
	}

	/**
	 * Declares one interface input with the width of its type; BOOL START gives "input \t START;".
	 * The type node is found by name under inputVars, so the first variable with that name
	 * supplies it.
	 */
	private String moduleInputDef(Node inVar, String POUName) throws XPathExpressionException {

		String verilogModuleInputLines = "";
		verilogModuleInputLines = verilogModuleInputLines + addIndentation();
		String variableName = inVar.getAttributes().getNamedItem("name").getNodeValue();

		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
				+ "\"]/interface/inputVars/variable[@name=\"" + variableName + "\"]/type");

		Node type = ((NodeList) expr
				.evaluate(doc, XPathConstants.NODESET)).item(0);

		String bitSize = "";
		bitSize = getDataTypeInfoByTypeNode(type, POUName)[BIT_SIZE];
		if (bitSize != "") {
			verilogModuleInputLines = verilogModuleInputLines + "input ";
			verilogModuleInputLines = verilogModuleInputLines + bitSize + " ";
			verilogModuleInputLines = verilogModuleInputLines + variableName + ";\n";
		}

		return verilogModuleInputLines;
	}

	/**
	 * Builds the module header line. Example: program P with input START and output RUNNING gives
	 * "module P (rst, clk, pulse, START, RUNNING);". The port list follows the order in which
	 * instances pass their arguments.
	 */
	private String moduleDef(Node POU, String POUName) throws XPathExpressionException {
		String verilogModuleDefLine = "";

		verilogModuleDefLine = "module ";
		verilogModuleDefLine = verilogModuleDefLine + POUName + " ";

		verilogModuleDefLine = verilogModuleDefLine + "(";
		verilogModuleDefLine = verilogModuleDefLine + RESET_AND_CLOCK_PORTS;

		verilogModuleDefLine = verilogModuleDefLine + ", ";
		verilogModuleDefLine = verilogModuleDefLine + SCAN_PULSE_SIG_PORT;

		// The union returns inputs and outputs in document order, so inputs come first when the
		// interface declares inputVars before outputVars.
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + POUName
				+ "\"]/interface/inputVars/variable" + " | "
				+ "/project/types/pous/pou[@name=\"" + POUName
				+ "\"]/interface/outputVars/variable");
		NodeList variables = (NodeList) expr
				.evaluate(doc, XPathConstants.NODESET);

		for (int i = 0; i < variables.getLength(); i++) {
			Node variable = variables.item(i);

			verilogModuleDefLine = verilogModuleDefLine + ", ";
			verilogModuleDefLine = verilogModuleDefLine
					+ variable.getAttributes().getNamedItem("name").getNodeValue();
		}

		verilogModuleDefLine = verilogModuleDefLine + ");\n";

		return verilogModuleDefLine;
	}

	/**
	 * Returns the width for the first ULINT or UINT child of a subrange base type: "\t[63:0]" or
	 * "\t[15:0]". With neither present it returns null.
	 */
	private String getBitSizeByTypeNodeChildren(NodeList baseTypeNodeChildren) {
		for (int i = 0; i < baseTypeNodeChildren.getLength(); i++) {
			Node baseTypeNodeChild = baseTypeNodeChildren.item(i);
			if (baseTypeNodeChild.getNodeName().equals("ULINT")) {
				return "\t[63:0]";
			} else if (baseTypeNodeChild.getNodeName().equals("UINT")) {
				return "\t[15:0]";
			}
		}
		return null;
	}

	/**
	 * Gives the width of one block output, identified by the block's typeName and the output's
	 * formalParameter. For project POUs it reads the declared output type. For library blocks it
	 * dispatches on name prefix, and the first matching prefix wins, so a name beginning with GE
	 * is handled by the GE rule whatever follows. Unmatched names and parameters give an empty
	 * string.
	 */
	private String getBitsSizeByBlkAndParam(String blkTypeName, String formalParameter)
			throws XPathExpressionException {
		String bitSize = "";

		// For a project POU, the output variable named by formalParameter gives the type.
		if (isUserDefinedFunc(blkTypeName)) {
			expr = xpath.compile("/project/types/pous/pou[@name=\"" + blkTypeName
					+ "\"]/interface/outputVars/variable[@name=\"" + formalParameter
					+ "\"]/type");
			Node type = (Node) expr.evaluate(doc, XPathConstants.NODE);

			NodeList typeChildren = type.getChildNodes();
			for (int j = 0; j < typeChildren.getLength(); j++) {
				Node typeChild = typeChildren.item(j);
				// INT and BOOL return at once; derived stores a width and keeps scanning; other
				// elementary types leave the empty string.
				if (typeChild.getNodeName().equals("INT")) {
					return "\t[15:0]";
				} else if (typeChild.getNodeName().equals("BOOL")) {
					return "\t";
				} else if (typeChild.getNodeName().equals("derived")) {
					String derivedName = typeChild.getAttributes()
							.getNamedItem("name").getNodeValue();
					// A derived type is resolved only through
					// dataType/baseType/subrangeUnsigned/baseType, and then only its ULINT or UINT
					// child counts.
					expr = xpath
							.compile("/project/types/dataTypes/dataType[@name=\""
									+ derivedName
									+ "\"]/baseType/subrangeUnsigned/baseType[1]");
					Node baseTypeNode = (Node) expr.evaluate(doc,
							XPathConstants.NODE);
					NodeList baseTypeNodeChildren = baseTypeNode
							.getChildNodes();
					bitSize = getBitSizeByTypeNodeChildren(baseTypeNodeChildren);
				}
			}

			return bitSize;
		} else if (blkTypeName.startsWith("SEL")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("MUX")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("ADD")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("MUL")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("SUB")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("DIV")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("MOD")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("EXPT")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("MOVE")) {
			if (formalParameter.equals("E")) {
				bitSize = "\t";
			} else {
				bitSize = getOutputTypeByBlkName(blkTypeName);
			}
		} else if (blkTypeName.startsWith("GT")) {
			bitSize = "\t";
		} else if (blkTypeName.startsWith("GE")) {
			bitSize = "\t";
		} else if (blkTypeName.startsWith("EQ")) {
			bitSize = "\t";
		} else if (blkTypeName.startsWith("LE")) {
			bitSize = "\t";
		} else if (blkTypeName.startsWith("LT")) {
			bitSize = "\t";
		} else if (blkTypeName.startsWith("NE")) {
			bitSize = "\t";
		} else if (blkTypeName.startsWith("RS")) {
			bitSize = "\t";
		} else if (blkTypeName.startsWith("SR")) {
			bitSize = "\t";
		} else if (blkTypeName.startsWith("TOF") || blkTypeName.startsWith("TON")) {
			if (formalParameter.equals("Q")) {
				bitSize = "\t";
			} else if (formalParameter.equals("ET")) {
				bitSize = "\t[31:0]";
			}
		} else if (blkTypeName.startsWith("VOTE_2of3") || blkTypeName.startsWith("VOTE_2of4")) {
			bitSize = "\t";
		}

		return bitSize;

	}
	
	/**
	 * Splits the typeName on underscores and passes the second token to
	 * IEC_61131_3_STD.getBitSizeByType. When the second token is TO, it passes the third token
	 * instead. Examples: ADD_INT_2 passes INT and MOVE_TO_DINT passes DINT. A name without an
	 * underscore gives "\t[ANY]"; a two-token name ending in TO gives an empty string.
	 */
	private String getOutputTypeByBlkName(String blkTypeName) {
		String bitSize = "";
		String[] splitBlkTypeName = blkTypeName.split("_");
		if (splitBlkTypeName.length >= 2) {
			if (!splitBlkTypeName[1].equals("TO")) {
				bitSize = IEC_61131_3_STD.getBitSizeByType(splitBlkTypeName[1]);
			} else if (splitBlkTypeName.length >= 3) {
				bitSize = IEC_61131_3_STD.getBitSizeByType(splitBlkTypeName[2]);
			}
		} else {
			bitSize = "\t[ANY]";
		}

		return bitSize;
	}

	/**
	 * One tab per level; at level 0 it returns an empty string.
	 */
	private String addIndentation() {
		String indentation = "";

		for (int i = 0; i < indentationCount; i++) {
			indentation = indentation + "\t";
		}

		return indentation;
	}

	/**
	 * Returns its argument unchanged on every path: project POU names pass straight through, each
	 * listed library name maps to the same text, and the default case leaves moduleName as given.
	 */
	private String checkStdFunc(String blkName)
			throws XPathExpressionException {
		String moduleName = blkName;
		if (isUserDefinedFunc(blkName)) {
			// do nothing
			moduleName = blkName;
		} else {
			switch (blkName) {
			case "ADD_BOOL_2":
				moduleName = "ADD_BOOL_2";
				break;
			case "ADD_BOOL_3":
				moduleName = "ADD_BOOL_3";
				break;
			case "ADD_BOOL_4":
				moduleName = "ADD_BOOL_4";
				break;
			case "ADD_INT_2":
				moduleName = "ADD_INT_2";
				break;
			case "ADD_INT_3":
				moduleName = "ADD_INT_3";
				break;
			case "ADD_INT_4":
				moduleName = "ADD_INT_4";
				break;
			case "AND_BOOL_10":
				moduleName = "AND_BOOL_10";
				break;
			case "AND_BOOL_2":
				moduleName = "AND_BOOL_2";
				break;
			case "AND_BOOL_3":
				moduleName = "AND_BOOL_3";
				break;
			case "AND_BOOL_4":
				moduleName = "AND_BOOL_4";
				break;
			case "AND_BOOL_5":
				moduleName = "AND_BOOL_5";
				break;
			case "AND_BOOL_6":
				moduleName = "AND_BOOL_6";
				break;
			case "AND_BOOL_7":
				moduleName = "AND_BOOL_7";
				break;
			case "AND_BOOL_8":
				moduleName = "AND_BOOL_8";
				break;
			case "AND_BOOL_9":
				moduleName = "AND_BOOL_9";
				break;
			case "AND_INT_10":
				moduleName = "AND_INT_10";
				break;
			case "AND_INT_2":
				moduleName = "AND_INT_2";
				break;
			case "AND_INT_3":
				moduleName = "AND_INT_3";
				break;
			case "AND_INT_4":
				moduleName = "AND_INT_4";
				break;
			case "AND_INT_5":
				moduleName = "AND_INT_5";
				break;
			case "AND_INT_6":
				moduleName = "AND_INT_6";
				break;
			case "AND_INT_7":
				moduleName = "AND_INT_7";
				break;
			case "AND_INT_8":
				moduleName = "AND_INT_8";
				break;
			case "AND_INT_9":
				moduleName = "AND_INT_9";
				break;
			case "EQ_BOOL_2":
				moduleName = "EQ_BOOL_2";
				break;
			case "EQ_INT_2":
				moduleName = "EQ_INT_2";
				break;
			case "GE_BOOL_2":
				moduleName = "GE_BOOL_2";
				break;
			case "GE_INT_2":
				moduleName = "GE_INT_2";
				break;
			case "GT_BOOL_2":
				moduleName = "GT_BOOL_2";
				break;
			case "GT_INT_2":
				moduleName = "GT_INT_2";
				break;
			case "LE_BOOL_2":
				moduleName = "LE_BOOL_2";
				break;
			case "LE_INT_2":
				moduleName = "LE_INT_2";
				break;
			case "LT_BOOL_2":
				moduleName = "LT_BOOL_2";
				break;
			case "LT_INT_2":
				moduleName = "LT_INT_2";
				break;
			case "LR_BOOL_2":
				moduleName = "LR_BOOL_2";
				break;
			case "LR_INT_2":
				moduleName = "LR_INT_2";
				break;
			case "MUL_BOOL_2":
				moduleName = "MUL_BOOL_2";
				break;
			case "MUL_BOOL_3":
				moduleName = "MUL_BOOL_3";
				break;
			case "MUL_BOOL_4":
				moduleName = "MUL_BOOL_4";
				break;
			case "MUL_INT_2":
				moduleName = "MUL_INT_2";
				break;
			case "MUL_INT_3":
				moduleName = "MUL_INT_3";
				break;
			case "MUL_INT_4":
				moduleName = "MUL_INT_4";
				break;
			case "NE_BOOL_2":
				moduleName = "NE_BOOL_2";
				break;
			case "NE_INT_2":
				moduleName = "NE_INT_2";
				break;
			case "NOT_BOOL_2":
				moduleName = "NOT_BOOL_2";
				break;
			case "NOT_INT_2":
				moduleName = "NOT_INT_2";
				break;
			case "OR_BOOL_10":
				moduleName = "OR_BOOL_10";
				break;
			case "OR_BOOL_11":
				moduleName = "OR_BOOL_11";
				break;
			case "OR_BOOL_12":
				moduleName = "OR_BOOL_12";
				break;
			case "OR_BOOL_13":
				moduleName = "OR_BOOL_13";
				break;
			case "OR_BOOL_14":
				moduleName = "OR_BOOL_14";
				break;
			case "OR_BOOL_15":
				moduleName = "OR_BOOL_15";
				break;
			case "OR_BOOL_16":
				moduleName = "OR_BOOL_16";
				break;
			case "OR_BOOL_17":
				moduleName = "OR_BOOL_17";
				break;
			case "OR_BOOL_18":
				moduleName = "OR_BOOL_18";
				break;
			case "OR_BOOL_19":
				moduleName = "OR_BOOL_19";
				break;
			case "OR_BOOL_2":
				moduleName = "OR_BOOL_2";
				break;
			case "OR_BOOL_20":
				moduleName = "OR_BOOL_20";
				break;
			case "OR_BOOL_3":
				moduleName = "OR_BOOL_3";
				break;
			case "OR_BOOL_4":
				moduleName = "OR_BOOL_4";
				break;
			case "OR_BOOL_5":
				moduleName = "OR_BOOL_5";
				break;
			case "OR_BOOL_6":
				moduleName = "OR_BOOL_6";
				break;
			case "OR_BOOL_7":
				moduleName = "OR_BOOL_7";
				break;
			case "OR_BOOL_8":
				moduleName = "OR_BOOL_8";
				break;
			case "OR_BOOL_9":
				moduleName = "OR_BOOL_9";
				break;
			case "OR_INT_10":
				moduleName = "OR_INT_10";
				break;
			case "OR_INT_11":
				moduleName = "OR_INT_11";
				break;
			case "OR_INT_12":
				moduleName = "OR_INT_12";
				break;
			case "OR_INT_13":
				moduleName = "OR_INT_13";
				break;
			case "OR_INT_14":
				moduleName = "OR_INT_14";
				break;
			case "OR_INT_15":
				moduleName = "OR_INT_15";
				break;
			case "OR_INT_16":
				moduleName = "OR_INT_16";
				break;
			case "OR_INT_17":
				moduleName = "OR_INT_17";
				break;
			case "OR_INT_18":
				moduleName = "OR_INT_18";
				break;
			case "OR_INT_19":
				moduleName = "OR_INT_19";
				break;
			case "OR_INT_2":
				moduleName = "OR_INT_2";
				break;
			case "OR_INT_20":
				moduleName = "OR_INT_20";
				break;
			case "OR_INT_3":
				moduleName = "OR_INT_3";
				break;
			case "OR_INT_4":
				moduleName = "OR_INT_4";
				break;
			case "OR_INT_5":
				moduleName = "OR_INT_5";
				break;
			case "OR_INT_6":
				moduleName = "OR_INT_6";
				break;
			case "OR_INT_7":
				moduleName = "OR_INT_7";
				break;
			case "OR_INT_8":
				moduleName = "OR_INT_8";
				break;
			case "OR_INT_9":
				moduleName = "OR_INT_9";
				break;
			case "PULSE_BOOL_2":
				moduleName = "PULSE_BOOL_2";
				break;
			case "PULSE_INT_2":
				moduleName = "PULSE_INT_2";
				break;
			case "RS_BOOL_2":
				moduleName = "RS_BOOL_2";
				break;
			case "RS_INT_2":
				moduleName = "RS_INT_2";
				break;
			case "SR_BOOL_2":
				moduleName = "SR_BOOL_2";
				break;
			case "SR_INT_2":
				moduleName = "SR_INT_2";
				break;
			case "STR_BOOL_2":
				moduleName = "STR_BOOL_2";
				break;
			case "STR_INT_2":
				moduleName = "STR_INT_2";
				break;
			case "SUB_BOOL_2":
				moduleName = "SUB_BOOL_2";
				break;
			case "SUB_INT_2":
				moduleName = "SUB_INT_2";
				break;
			case "TOF_BOOL_2":
				moduleName = "TOF_BOOL_2";
				break;
			case "TOF_INT_2":
				moduleName = "TOF_INT_2";
				break;
			case "TON_BOOL_2":
				moduleName = "TON_BOOL_2";
				break;
			case "TON_INT_2":
				moduleName = "TON_INT_2";
				break;
			case "VOTE_2of3_BOOL_3":
				moduleName = "VOTE_2of3_BOOL_3";
				break;
			case "VOTE_2of3_INT_3":
				moduleName = "VOTE_2of3_INT_3";
				break;
			case "VOTE_2of4_INT_4":
				moduleName = "VOTE_2of4_INT_4";
				break;
			default:
				break;
			}
		}
		return moduleName;
	}
	
	
	/**
	 * True when at least one pou in the project has a name attribute equal to blkName, regardless
	 * of its pouType.
	 */
	private boolean isUserDefinedFunc(String blkName) throws XPathExpressionException {
		/*
		<pou name="AF_2v100ms" pouType="functionBlock">
		 */
		
		expr = xpath.compile("/project/types/pous/pou[@name=\"" + blkName + "\"]");
		NodeList matchingPOUs = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		if (matchingPOUs.getLength() == 0) {
			// Not user-defined function
			return false;
		} else {
			// Found user-defined function
			return true;
		}
	}

	/**
	 * Returns the text completed by the constructor: the header followed by every module.
	 */
	public String getVerilogContents() {
		return verilogContents;
	}
	
    /**
     * Maps an IEC type element to a pair of strings: a width such as "\t[15:0]" at BIT_SIZE and a
     * zero literal such as "\t16'b0000000000000000" at INIT. Every child is checked and the last
     * recognised one wins. Unknown types leave both strings empty. A derived name with no dataType
     * entry makes the method return null instead of an array.
     */
    public String[] getDataTypeInfoByTypeNode(Node typeNode, String POUName)
            throws XPathExpressionException,DOMException {

        String[] dataTypeInfo = new String[2];
        dataTypeInfo[INIT] = "";
        dataTypeInfo[BIT_SIZE] = "";

        NodeList typeNodeChildren = typeNode.getChildNodes();
        for(int i = 0; i < typeNodeChildren.getLength(); i++) {
            Node type = typeNodeChildren.item(i);

            if(type == null) continue;

            switch (type.getNodeName()) {
                case "STRING" :
                    dataTypeInfo[INIT] = "\t8'b00000000";
                    dataTypeInfo[BIT_SIZE] = "\t[7:0]";
                    break;
                case "WSTRING" :
                    dataTypeInfo[INIT] = "\t16'b0000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[15:0]";
                    break;
                case "BOOL" :
                    dataTypeInfo[INIT] = "\t1'b0";
                    dataTypeInfo[BIT_SIZE] = "\t";
                    break;
                case "SINT" :
                    dataTypeInfo[INIT] = "\t8'b00000000";
                    dataTypeInfo[BIT_SIZE] = "\t[7:0]";
                    break;
                case "INT" :
                    dataTypeInfo[INIT] = "\t16'b0000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[15:0]";
                    break;
                case "DINT" :
                    dataTypeInfo[INIT] = "\t32'b00000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[31:0]";
                    break;
                case "LINT" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                case "USINT" :
                    dataTypeInfo[INIT] = "\t8'b00000000";
                    dataTypeInfo[BIT_SIZE] = "\t[7:0]";
                    break;
                case "UINT" :
                    dataTypeInfo[INIT] = "\t16'b0000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[15:0]";
                    break;
                case "UDINT" :
                    dataTypeInfo[INIT] = "\t32'b00000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[31:0]";
                    break;
                case "ULINT" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                case "REAL" :
                    dataTypeInfo[INIT] = "\t32'b00000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[31:0]";
                    break;
                case "LREAL" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                // Types without a fixed width here get "[?]" markers, which are copied into the
                // declarations as written.
                case "DATE" :
                    dataTypeInfo[INIT] = "\t[?]";
                    dataTypeInfo[BIT_SIZE] = "\t[?]";
                    break;
                case "LDATE" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                case "TIME_OF_DAY" :
                    dataTypeInfo[INIT] = "\t[?]";
                    dataTypeInfo[BIT_SIZE] = "\t[?]";
                    break;
                case "LTIME_OF_DAY" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                case "DATE_AND_TIME" :
                    dataTypeInfo[INIT] = "\t[?]";
                    dataTypeInfo[BIT_SIZE] = "\t[?]";
                    break;
                case "LDATE_AND_TIME" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                case "BYTE" :
                    dataTypeInfo[INIT] = "\t8'b00000000";
                    dataTypeInfo[BIT_SIZE] = "\t[7:0]";
                    break;
                case "WORD" :
                    dataTypeInfo[INIT] = "\t16'b0000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[15:0]";
                    break;
                case "DWORD" :
                    dataTypeInfo[INIT] = "\t32'b00000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[31:0]";
                    break;
                case "LWORD" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                // TIME has a 32-bit width but no zero literal, so its default initial value is the
                // "[?]" marker.
                case "TIME" :
                    dataTypeInfo[INIT] = "\t[?]";
                    dataTypeInfo[BIT_SIZE] = "\t[31:0]";
                    break;
                case "LTIME" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                case  "CHAR" :
                    dataTypeInfo[INIT] = "\t8'b00000000";
                    dataTypeInfo[BIT_SIZE] = "\t[7:0]";
                    break;
                case  "DT" :
                    dataTypeInfo[INIT] = "\t[?]";
                    dataTypeInfo[BIT_SIZE] = "\t[?]";
                    break;
                case  "WCHAR" :
                    dataTypeInfo[INIT] = "\t16'b0000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[15:0]";
                    break;
                case  "TOD" :
                    dataTypeInfo[INIT] = "\t[?]";
                    dataTypeInfo[BIT_SIZE] = "\t[?]";
                    break;
                case  "LTOD" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                case  "LDT" :
                    dataTypeInfo[INIT] = "\t64'b0000000000000000000000000000000000000000000000000000000000000000";
                    dataTypeInfo[BIT_SIZE] = "\t[63:0]";
                    break;
                // Recurses into the subrange's baseType. Example: a subrangeUnsigned over UINT
                // yields "\t[15:0]" and the 16-bit zero literal.
                case "subrangeUnsigned":
                    NodeList typeChildren = type.getChildNodes();
                    for(int j = 0; j < typeChildren.getLength(); j++) {
                        Node typeChild = typeChildren.item(j);
                        if(typeChild.getNodeName().equals("baseType")) {
                            String[] baseTypeInfo = 
                            		getDataTypeInfoByTypeNode(typeChild, POUName);
                            dataTypeInfo[INIT] = baseTypeInfo[INIT];
                            dataTypeInfo[BIT_SIZE] = baseTypeInfo[BIT_SIZE];
                        }
                    }
                    break;
                // Resolves the name through /project/types/dataTypes. A derived type whose base is
                // itself derived resolves by going through getDataTypeByDerived again.
                case "derived" :
                    String dataTypeName = type.getAttributes()
                            .getNamedItem("name").getNodeValue();
                    String[] derivedTypeInfo = 
                    		getDataTypeByDerived(dataTypeName, POUName);
                    if(derivedTypeInfo != null) {
                        dataTypeInfo[INIT] = derivedTypeInfo[INIT];
                        dataTypeInfo[BIT_SIZE] = derivedTypeInfo[BIT_SIZE];
                    } else {
                        // Replaces the whole array with null, which callers such as
                        // moduleLocalVarDef read as an unresolvable type.
                        dataTypeInfo = null;
                    }
                    break;
            }
        }
        return dataTypeInfo;
    }

    /**
     * Finds the dataType with this name and describes its baseType by calling
     * getDataTypeInfoByTypeNode again. It returns null when the dataType, or its baseType, is not
     * present.
     */
    private String[] getDataTypeByDerived(String dataTypeName, String POUName)
            throws XPathExpressionException {

        expr = xpath.compile("/project/types/dataTypes/dataType[@name=\"" + dataTypeName +
                "\"]/baseType");

        Node baseTypeNode = (Node) expr.evaluate(doc, XPathConstants.NODE);
        String[] baseTypeInfo = null;

        if(baseTypeNode != null) {
            baseTypeInfo = getDataTypeInfoByTypeNode(baseTypeNode, POUName);
        }
        return baseTypeInfo;
    }
}
