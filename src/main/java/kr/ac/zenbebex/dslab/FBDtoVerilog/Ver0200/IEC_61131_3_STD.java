/*
 * Collects the IEC 61131-3 vocabulary as string constants: the names of the standard
 * type-conversion functions, the arithmetic, bitwise, selection and comparison functions, the
 * SR/RS bistables and timer function blocks, the elementary and derived data type names, and a
 * tab-prefixed bit-range string for each data type. Every field is public, static and final with a
 * literal value, so the fields can be compared against, or used as switch labels, without an
 * instance. The one method, getBitSizeByType, links two of these groups: it maps a data type name
 * to its bit-range string by exact text match. No field can change after class loading, so the
 * results never depend on the order of calls.
 */
package kr.ac.zenbebex.dslab.FBDtoVerilog.Ver0200;

/**
 * All members are static and no instance fields are declared, so everything is reached through the
 * class name.
 */
public class IEC_61131_3_STD {
    /**
     * Each conversion value is its constant name with the STD_FUNC_ prefix removed, in
     * SOURCE_TO_TARGET form; for example, STD_FUNC_LREAL_TO_REAL holds "LREAL_TO_REAL". Keep that
     * match when adding entries. This first block covers conversions among the ten numeric types.
     * Each source type has one constant for each of the other nine, 90 in all, and no type
     * converts to itself.
     */
    public static final String STD_FUNC_LREAL_TO_REAL = "LREAL_TO_REAL";
    public static final String STD_FUNC_LREAL_TO_LINT = "LREAL_TO_LINT";
    public static final String STD_FUNC_LREAL_TO_DINT = "LREAL_TO_DINT";
    public static final String STD_FUNC_LREAL_TO_INT = "LREAL_TO_INT";
    public static final String STD_FUNC_LREAL_TO_SINT = "LREAL_TO_SINT";
    public static final String STD_FUNC_LREAL_TO_ULINT = "LREAL_TO_ULINT";
    public static final String STD_FUNC_LREAL_TO_UDINT = "LREAL_TO_UDINT";
    public static final String STD_FUNC_LREAL_TO_UINT = "LREAL_TO_UINT";
    public static final String STD_FUNC_LREAL_TO_USINT = "LREAL_TO_USINT";

    /**
     * REAL sources mirror the LREAL set, with LREAL as a target in place of REAL.
     */
    public static final String STD_FUNC_REAL_TO_LREAL = "REAL_TO_LREAL";
    public static final String STD_FUNC_REAL_TO_LINT = "REAL_TO_LINT";
    public static final String STD_FUNC_REAL_TO_DINT = "REAL_TO_DINT";
    public static final String STD_FUNC_REAL_TO_INT = "REAL_TO_INT";
    public static final String STD_FUNC_REAL_TO_SINT = "REAL_TO_SINT";
    public static final String STD_FUNC_REAL_TO_ULINT = "REAL_TO_ULINT";
    public static final String STD_FUNC_REAL_TO_UDINT = "REAL_TO_UDINT";
    public static final String STD_FUNC_REAL_TO_UINT = "REAL_TO_UINT";
    public static final String STD_FUNC_REAL_TO_USINT = "REAL_TO_USINT";


    /**
     * Each integer source lists its targets in the same order. The two real types come first, then
     * the signed integers from widest to narrowest, then the unsigned ones the same way, with the
     * source itself skipped.
     */
    public static final String STD_FUNC_LINT_TO_LREAL = "LINT_TO_LREAL";
    public static final String STD_FUNC_LINT_TO_REAL = "LINT_TO_REAL";
    public static final String STD_FUNC_LINT_TO_DINT = "LINT_TO_DINT";
    public static final String STD_FUNC_LINT_TO_INT = "LINT_TO_INT";
    public static final String STD_FUNC_LINT_TO_SINT = "LINT_TO_SINT";
    public static final String STD_FUNC_LINT_TO_ULINT = "LINT_TO_ULINT";
    public static final String STD_FUNC_LINT_TO_UDINT = "LINT_TO_UDINT";
    public static final String STD_FUNC_LINT_TO_UINT = "LINT_TO_UINT";
    public static final String STD_FUNC_LINT_TO_USINT = "LINT_TO_USINT";

    public static final String STD_FUNC_DINT_TO_LREAL = "DINT_TO_LREAL";
    public static final String STD_FUNC_DINT_TO_REAL = "DINT_TO_REAL";
    public static final String STD_FUNC_DINT_TO_LINT = "DINT_TO_LINT";
    public static final String STD_FUNC_DINT_TO_INT = "DINT_TO_INT";
    public static final String STD_FUNC_DINT_TO_SINT = "DINT_TO_SINT";
    public static final String STD_FUNC_DINT_TO_ULINT = "DINT_TO_ULINT";
    public static final String STD_FUNC_DINT_TO_UDINT = "DINT_TO_UDINT";
    public static final String STD_FUNC_DINT_TO_UINT = "DINT_TO_UINT";
    public static final String STD_FUNC_DINT_TO_USINT = "DINT_TO_USINT";

    public static final String STD_FUNC_INT_TO_LREAL = "INT_TO_LREAL";
    public static final String STD_FUNC_INT_TO_REAL = "INT_TO_REAL";
    public static final String STD_FUNC_INT_TO_LINT = "INT_TO_LINT";
    public static final String STD_FUNC_INT_TO_DINT = "INT_TO_DINT";
    public static final String STD_FUNC_INT_TO_SINT = "INT_TO_SINT";
    public static final String STD_FUNC_INT_TO_ULINT = "INT_TO_ULINT";
    public static final String STD_FUNC_INT_TO_UDINT = "INT_TO_UDINT";
    public static final String STD_FUNC_INT_TO_UINT = "INT_TO_UINT";
    public static final String STD_FUNC_INT_TO_USINT = "INT_TO_USINT";

    public static final String STD_FUNC_SINT_TO_LREAL = "SINT_TO_LREAL";
    public static final String STD_FUNC_SINT_TO_REAL = "SINT_TO_REAL";
    public static final String STD_FUNC_SINT_TO_LINT = "SINT_TO_LINT";
    public static final String STD_FUNC_SINT_TO_DINT = "SINT_TO_DINT";
    public static final String STD_FUNC_SINT_TO_INT = "SINT_TO_INT";
    public static final String STD_FUNC_SINT_TO_ULINT = "SINT_TO_ULINT";
    public static final String STD_FUNC_SINT_TO_UDINT = "SINT_TO_UDINT";
    public static final String STD_FUNC_SINT_TO_UINT = "SINT_TO_UINT";
    public static final String STD_FUNC_SINT_TO_USINT = "SINT_TO_USINT";

    /**
     * Unsigned sources list the signed targets before the other unsigned ones, the same order the
     * signed groups use.
     */
    public static final String STD_FUNC_ULINT_TO_LREAL = "ULINT_TO_LREAL";
    public static final String STD_FUNC_ULINT_TO_REAL = "ULINT_TO_REAL";
    public static final String STD_FUNC_ULINT_TO_LINT = "ULINT_TO_LINT";
    public static final String STD_FUNC_ULINT_TO_DINT = "ULINT_TO_DINT";
    public static final String STD_FUNC_ULINT_TO_INT = "ULINT_TO_INT";
    public static final String STD_FUNC_ULINT_TO_SINT = "ULINT_TO_SINT";
    public static final String STD_FUNC_ULINT_TO_UDINT = "ULINT_TO_UDINT";
    public static final String STD_FUNC_ULINT_TO_UINT = "ULINT_TO_UINT";
    public static final String STD_FUNC_ULINT_TO_USINT = "ULINT_TO_USINT";

    public static final String STD_FUNC_UDINT_TO_LREAL = "UDINT_TO_LREAL";
    public static final String STD_FUNC_UDINT_TO_REAL = "UDINT_TO_REAL";
    public static final String STD_FUNC_UDINT_TO_LINT = "UDINT_TO_LINT";
    public static final String STD_FUNC_UDINT_TO_DINT = "UDINT_TO_DINT";
    public static final String STD_FUNC_UDINT_TO_INT = "UDINT_TO_INT";
    public static final String STD_FUNC_UDINT_TO_SINT = "UDINT_TO_SINT";
    public static final String STD_FUNC_UDINT_TO_ULINT = "UDINT_TO_ULINT";
    public static final String STD_FUNC_UDINT_TO_UINT = "UDINT_TO_UINT";
    public static final String STD_FUNC_UDINT_TO_USINT = "UDINT_TO_USINT";

    public static final String STD_FUNC_UINT_TO_LREAL = "UINT_TO_LREAL";
    public static final String STD_FUNC_UINT_TO_REAL = "UINT_TO_REAL";
    public static final String STD_FUNC_UINT_TO_LINT = "UINT_TO_LINT";
    public static final String STD_FUNC_UINT_TO_DINT = "UINT_TO_DINT";
    public static final String STD_FUNC_UINT_TO_INT = "UINT_TO_INT";
    public static final String STD_FUNC_UINT_TO_SINT = "UINT_TO_SINT";
    public static final String STD_FUNC_UINT_TO_ULINT = "UINT_TO_ULINT";
    public static final String STD_FUNC_UINT_TO_UDINT = "UINT_TO_UDINT";
    public static final String STD_FUNC_UINT_TO_USINT = "UINT_TO_USINT";

    public static final String STD_FUNC_USINT_TO_LREAL = "USINT_TO_LREAL";
    public static final String STD_FUNC_USINT_TO_REAL = "USINT_TO_REAL";
    public static final String STD_FUNC_USINT_TO_LINT = "USINT_TO_LINT";
    public static final String STD_FUNC_USINT_TO_DINT = "USINT_TO_DINT";
    public static final String STD_FUNC_USINT_TO_INT = "USINT_TO_INT";
    public static final String STD_FUNC_USINT_TO_SINT = "USINT_TO_SINT";
    public static final String STD_FUNC_USINT_TO_ULINT = "USINT_TO_ULINT";
    public static final String STD_FUNC_USINT_TO_UDINT = "USINT_TO_UDINT";
    public static final String STD_FUNC_USINT_TO_UINT = "USINT_TO_UINT";


    /**
     * These are bit-string conversions among LWORD, DWORD, WORD, BYTE and BOOL. Each of the four
     * word types converts to the other three and to BOOL, and BOOL converts back to each word
     * type.
     */
    public static final String STD_FUNC_LWORD_TO_DWORD = "LWORD_TO_DWORD";
    public static final String STD_FUNC_LWORD_TO_WORD = "LWORD_TO_WORD";
    public static final String STD_FUNC_LWORD_TO_BYTE = "LWORD_TO_BYTE";
    public static final String STD_FUNC_LWORD_TO_BOOL = "LWORD_TO_BOOL";

    public static final String STD_FUNC_DWORD_TO_LWORD = "DWORD_TO_LWORD";
    public static final String STD_FUNC_DWORD_TO_WORD = "DWORD_TO_WORD";
    public static final String STD_FUNC_DWORD_TO_BYTE = "DWORD_TO_BYTE";
    public static final String STD_FUNC_DWORD_TO_BOOL = "DWORD_TO_BOOL";

    public static final String STD_FUNC_WORD_TO_LWORD = "WORD_TO_LWORD";
    public static final String STD_FUNC_WORD_TO_DWORD = "WORD_TO_DWORD";
    public static final String STD_FUNC_WORD_TO_BYTE = "WORD_TO_BYTE";
    public static final String STD_FUNC_WORD_TO_BOOL = "WORD_TO_BOOL";

    public static final String STD_FUNC_BYTE_TO_LWORD = "BYTE_TO_LWORD";
    public static final String STD_FUNC_BYTE_TO_DWORD = "BYTE_TO_DWORD";
    public static final String STD_FUNC_BYTE_TO_WORD = "BYTE_TO_WORD";
    public static final String STD_FUNC_BYTE_TO_BOOL = "BYTE_TO_BOOL";
    /**
     * BYTE is the only bit-string source here with a CHAR target. Apart from WCHAR_TO_CHAR and
     * STRING_TO_CHAR further down, it is the only conversion name that ends in CHAR.
     */
    public static final String STD_FUNC_BYTE_TO_CHAR = "BYTE_TO_CHAR";

    public static final String STD_FUNC_BOOL_TO_LWORD = "BOOL_TO_LWORD";
    public static final String STD_FUNC_BOOL_TO_DWORD = "BOOL_TO_DWORD";
    public static final String STD_FUNC_BOOL_TO_WORD = "BOOL_TO_WORD";
    public static final String STD_FUNC_BOOL_TO_BYTE = "BOOL_TO_BYTE";

    /**
     * CHAR converts to all four word widths, while WCHAR starts at WORD, so there is no
     * WCHAR_TO_BYTE and no conversion from any word type back to WCHAR.
     */
    public static final String STD_FUNC_CHAR_TO_BYTE = "CHAR_TO_BYTE";
    public static final String STD_FUNC_CHAR_TO_WORD = "CHAR_TO_WORD";
    public static final String STD_FUNC_CHAR_TO_DWORD = "CHAR_TO_DWORD";
    public static final String STD_FUNC_CHAR_TO_LWORD = "CHAR_TO_LWORD";

    public static final String STD_FUNC_WCHAR_TO_WORD  = "WCHAR_TO_WORD";
    public static final String STD_FUNC_WCHAR_TO_DWORD = "WCHAR_TO_DWORD";
    public static final String STD_FUNC_WCHAR_TO_LWORD = "WCHAR_TO_LWORD";




    /**
     * These convert bit strings to numbers. A word type reaches a real type only at equal width:
     * LWORD to LREAL (64 bits) and DWORD to REAL (32 bits). The integer targets are the eight
     * signed and unsigned integer types.
     */
    public static final String STD_FUNC_LWORD_TO_LREAL = "LWORD_TO_LREAL";
    /**
     * DWORD_TO_REAL sits inside the LWORD block rather than with the other DWORD conversions. Its
     * value still follows the name-minus-prefix rule.
     */
    public static final String STD_FUNC_DWORD_TO_REAL  = "DWORD_TO_REAL";
    public static final String STD_FUNC_LWORD_TO_LINT  = "LWORD_TO_LINT";
    public static final String STD_FUNC_LWORD_TO_DINT  = "LWORD_TO_DINT";
    public static final String STD_FUNC_LWORD_TO_INT   = "LWORD_TO_INT";
    public static final String STD_FUNC_LWORD_TO_SINT  = "LWORD_TO_SINT";
    public static final String STD_FUNC_LWORD_TO_ULINT = "LWORD_TO_ULINT";
    public static final String STD_FUNC_LWORD_TO_UDINT = "LWORD_TO_UDINT";
    public static final String STD_FUNC_LWORD_TO_UINT  = "LWORD_TO_UINT";
    public static final String STD_FUNC_LWORD_TO_USINT = "LWORD_TO_USINT";

    /**
     * DWORD, WORD, BYTE and BOOL each list the same eight integer targets, widest signed first.
     * Apart from DWORD's REAL above, none of them has a real target.
     */
    public static final String STD_FUNC_DWORD_TO_LINT  = "DWORD_TO_LINT";
    public static final String STD_FUNC_DWORD_TO_DINT  = "DWORD_TO_DINT";
    public static final String STD_FUNC_DWORD_TO_INT   = "DWORD_TO_INT";
    public static final String STD_FUNC_DWORD_TO_SINT  = "DWORD_TO_SINT";
    public static final String STD_FUNC_DWORD_TO_ULINT = "DWORD_TO_ULINT";
    public static final String STD_FUNC_DWORD_TO_UDINT = "DWORD_TO_UDINT";
    public static final String STD_FUNC_DWORD_TO_UINT  = "DWORD_TO_UINT";
    public static final String STD_FUNC_DWORD_TO_USINT = "DWORD_TO_USINT";

    public static final String STD_FUNC_WORD_TO_LINT  = "WORD_TO_LINT";
    public static final String STD_FUNC_WORD_TO_DINT  = "WORD_TO_DINT";
    public static final String STD_FUNC_WORD_TO_INT   = "WORD_TO_INT";
    public static final String STD_FUNC_WORD_TO_SINT  = "WORD_TO_SINT";
    public static final String STD_FUNC_WORD_TO_ULINT = "WORD_TO_ULINT";
    public static final String STD_FUNC_WORD_TO_UDINT = "WORD_TO_UDINT";
    public static final String STD_FUNC_WORD_TO_UINT = "WORD_TO_UINT";
    public static final String STD_FUNC_WORD_TO_USINT = "WORD_TO_USINT";

    public static final String STD_FUNC_BYTE_TO_LINT  = "BYTE_TO_LINT";
    public static final String STD_FUNC_BYTE_TO_DINT  = "BYTE_TO_DINT";
    public static final String STD_FUNC_BYTE_TO_INT   = "BYTE_TO_INT";
    public static final String STD_FUNC_BYTE_TO_SINT  = "BYTE_TO_SINT";
    public static final String STD_FUNC_BYTE_TO_ULINT = "BYTE_TO_ULINT";
    public static final String STD_FUNC_BYTE_TO_UDINT = "BYTE_TO_UDINT";
    public static final String STD_FUNC_BYTE_TO_UINT  = "BYTE_TO_UINT";
    public static final String STD_FUNC_BYTE_TO_USINT = "BYTE_TO_USINT";

    /**
     * BOOL converts to every integer type here. The reverse, INT_TO_BOOL, is not a STD_FUNC_ name;
     * it appears further down under the UDF_FUNC_ prefix.
     */
    public static final String STD_FUNC_BOOL_TO_LINT  = "BOOL_TO_LINT";
    public static final String STD_FUNC_BOOL_TO_DINT  = "BOOL_TO_DINT";
    public static final String STD_FUNC_BOOL_TO_INT   = "BOOL_TO_INT";
    public static final String STD_FUNC_BOOL_TO_SINT  = "BOOL_TO_SINT";
    public static final String STD_FUNC_BOOL_TO_ULINT = "BOOL_TO_ULINT";
    public static final String STD_FUNC_BOOL_TO_UDINT = "BOOL_TO_UDINT";
    public static final String STD_FUNC_BOOL_TO_UINT  = "BOOL_TO_UINT";
    public static final String STD_FUNC_BOOL_TO_USINT = "BOOL_TO_USINT";




    /**
     * These convert numbers to bit strings, mirroring the block above. LREAL and REAL map only to
     * the word of equal width. Each integer type maps to LWORD, DWORD, WORD and BYTE but not to
     * BOOL, 32 integer-to-word names in all.
     */
    public static final String STD_FUNC_LREAL_TO_LWORD = "LREAL_TO_LWORD";
    public static final String STD_FUNC_REAL_TO_DWORD  = "REAL_TO_DWORD";
    public static final String STD_FUNC_LINT_TO_LWORD  = "LINT_TO_LWORD";
    public static final String STD_FUNC_LINT_TO_DWORD  = "LINT_TO_DWORD";
    public static final String STD_FUNC_LINT_TO_WORD   = "LINT_TO_WORD";
    public static final String STD_FUNC_LINT_TO_BYTE   = "LINT_TO_BYTE";
    public static final String STD_FUNC_DINT_TO_LWORD  = "DINT_TO_LWORD";
    public static final String STD_FUNC_DINT_TO_DWORD  = "DINT_TO_DWORD";
    public static final String STD_FUNC_DINT_TO_WORD   = "DINT_TO_WORD";
    public static final String STD_FUNC_DINT_TO_BYTE   = "DINT_TO_BYTE";
    public static final String STD_FUNC_INT_TO_LWORD   = "INT_TO_LWORD";
    public static final String STD_FUNC_INT_TO_DWORD   = "INT_TO_DWORD";
    public static final String STD_FUNC_INT_TO_WORD    = "INT_TO_WORD";
    public static final String STD_FUNC_INT_TO_BYTE    = "INT_TO_BYTE";
    public static final String STD_FUNC_SINT_TO_LWORD  = "SINT_TO_LWORD";
    public static final String STD_FUNC_SINT_TO_DWORD  = "SINT_TO_DWORD";
    public static final String STD_FUNC_SINT_TO_WORD   = "SINT_TO_WORD";
    public static final String STD_FUNC_SINT_TO_BYTE   = "SINT_TO_BYTE";
    public static final String STD_FUNC_ULINT_TO_LWORD = "ULINT_TO_LWORD";
    public static final String STD_FUNC_ULINT_TO_DWORD = "ULINT_TO_DWORD";
    public static final String STD_FUNC_ULINT_TO_WORD  = "ULINT_TO_WORD";
    public static final String STD_FUNC_ULINT_TO_BYTE  = "ULINT_TO_BYTE";
    public static final String STD_FUNC_UDINT_TO_LWORD = "UDINT_TO_LWORD";
    public static final String STD_FUNC_UDINT_TO_DWORD = "UDINT_TO_DWORD";
    public static final String STD_FUNC_UDINT_TO_WORD  = "UDINT_TO_WORD";
    public static final String STD_FUNC_UDINT_TO_BYTE  = "UDINT_TO_BYTE";
    public static final String STD_FUNC_UINT_TO_LWORD  = "UINT_TO_LWORD";
    public static final String STD_FUNC_UINT_TO_DWORD  = "UINT_TO_DWORD";
    public static final String STD_FUNC_UINT_TO_WORD   = "UINT_TO_WORD";
    public static final String STD_FUNC_UINT_TO_BYTE   = "UINT_TO_BYTE";
    public static final String STD_FUNC_USINT_TO_LWORD = "USINT_TO_LWORD";
    public static final String STD_FUNC_USINT_TO_DWORD = "USINT_TO_DWORD";
    public static final String STD_FUNC_USINT_TO_WORD  = "USINT_TO_WORD";
    public static final String STD_FUNC_USINT_TO_BYTE  = "USINT_TO_BYTE";



    /**
     * Duration conversions exist only between TIME and LTIME, which the bit-size table below gives
     * as 32 and 64 bits.
     */
    public static final String STD_FUNC_LTIME_TO_TIME = "LTIME_TO_TIME";
    public static final String STD_FUNC_TIME_TO_LTIME = "TIME_TO_LTIME";




    /**
     * Date and time conversions use the short names DT, LDT, TOD and LTOD rather than the long
     * spellings such as DATE_AND_TIME. Both full date-and-time types convert to DATE and to both
     * time-of-day types, the time-of-day types convert only to each other, and DATE is never a
     * source.
     */
    public static final String STD_FUNC_LDT_TO_DT        = "LDT_TO_DT";
    public static final String STD_FUNC_LDT_TO_DATE      = "LDT_TO_DATE";
    public static final String STD_FUNC_LDT_TO_LTOD      = "LDT_TO_LTOD";
    public static final String STD_FUNC_LDT_TO_TOD       = "LDT_TO_TOD";
    public static final String STD_FUNC_DT_TO_LDT        = "DT_TO_LDT";
    public static final String STD_FUNC_DT_TO_DATE       = "DT_TO_DATE";
    public static final String STD_FUNC_DT_TO_LTOD       = "DT_TO_LTOD";
    public static final String STD_FUNC_DT_TO_TOD        = "DT_TO_TOD";
    public static final String STD_FUNC_LTOD_TO_TOD      = "LTOD_TO_TOD";
    public static final String STD_FUNC_TOD_TO_LTOD      = "TOD_TO_LTOD";


    /**
     * Each wide form converts to its narrow form and back (WSTRING/STRING, WCHAR/CHAR). Each
     * string type converts to its own character type, and each character type to its own string
     * type.
     */
    public static final String STD_FUNC_WSTRING_TO_STRING = "WSTRING_TO_STRING";
    public static final String STD_FUNC_WSTRING_TO_WCHAR  = "WSTRING_TO_WCHAR";
    public static final String STD_FUNC_STRING_TO_WSTRING  = "STRING_TO_WSTRING";
    public static final String STD_FUNC_STRING_TO_CHAR    = "STRING_TO_CHAR";

    public static final String STD_FUNC_WCHAR_TO_WSTRING  = "WCHAR_TO_WSTRING";
    public static final String STD_FUNC_WCHAR_TO_CHAR     = "WCHAR_TO_CHAR";

    public static final String STD_FUNC_CHAR_TO_STRING    = "CHAR_TO_STRING";
    public static final String STD_FUNC_CHAR_TO_WCHAR     = "CHAR_TO_WCHAR";





    /**
     * Operator names come as a generic name plus, for some operators, a typed variant. The
     * variant's value is the generic name with _INT or _BOOL appended, so "ADD" and "ADD_INT" are
     * distinct strings and an exact match on one never matches the other.
     */
    public static final String STD_FUNC_ADD      = "ADD";
    public static final String STD_FUNC_ADD_INT  = "ADD_INT";

    public static final String STD_FUNC_MUL      = "MUL";
    public static final String STD_FUNC_MUL_INT  = "MUL_INT";

    public static final String STD_FUNC_SUB      = "SUB";
    public static final String STD_FUNC_SUB_INT  = "SUB_INT";

    public static final String STD_FUNC_DIV      = "DIV";
    public static final String STD_FUNC_DIV_INT  = "DIV_INT";

    public static final String STD_FUNC_MOD      = "MOD";
    public static final String STD_FUNC_MOD_INT  = "MOD_INT";

    /**
     * In IEC 61131-3, EXPT raises its first input to the power of the second, and MOVE copies its
     * input unchanged to its output.
     */
    public static final String STD_FUNC_EXPT      = "EXPT";
    public static final String STD_FUNC_EXPT_INT  = "EXPT_INT";

    public static final String STD_FUNC_MOVE      = "MOVE";
    public static final String STD_FUNC_MOVE_INT  = "MOVE_INT";

    /**
     * The shift and rotate functions SHL, SHR, ROL and ROR have only the generic name, with no
     * typed variant.
     */
    public static final String STD_FUNC_SHL       = "SHL";

    public static final String STD_FUNC_SHR       = "SHR";

    public static final String STD_FUNC_ROL       = "ROL";

    public static final String STD_FUNC_ROR       = "ROR";

    /**
     * The logical functions AND, OR, XOR and NOT carry a _BOOL variant rather than an _INT one.
     */
    public static final String STD_FUNC_AND       = "AND";
    public static final String STD_FUNC_AND_BOOL  = "AND_BOOL";

    public static final String STD_FUNC_OR        = "OR";
    public static final String STD_FUNC_OR_BOOL   = "OR_BOOL";

    public static final String STD_FUNC_XOR       = "XOR";
    public static final String STD_FUNC_XOR_BOOL  = "XOR_BOOL";

    public static final String STD_FUNC_NOT       = "NOT";
    public static final String STD_FUNC_NOT_BOOL  = "NOT_BOOL";

    /**
     * SEL is the only selection function with both an _INT and a _BOOL variant. MAX, MIN and LIMIT
     * have none, and MUX has only _INT. In IEC 61131-3, SEL outputs IN0 when G is false and IN1
     * when G is true.
     */
    public static final String STD_FUNC_SEL       = "SEL";
    public static final String STD_FUNC_SEL_INT   = "SEL_INT";
    public static final String STD_FUNC_SEL_BOOL  = "SEL_BOOL";

    public static final String STD_FUNC_MAX       = "MAX";

    public static final String STD_FUNC_MIN       = "MIN";

    /**
     * In IEC 61131-3, LIMIT(MN, IN, MX) clamps IN into MN..MX; for example, LIMIT(0, 150, 100)
     * gives 100 and LIMIT(0, -5, 100) gives 0.
     */
    public static final String STD_FUNC_LIMIT     = "LIMIT";

    /**
     * In IEC 61131-3, MUX passes through the input chosen by the integer selector K, counting from
     * 0; for example, K = 1 selects the second data input.
     */
    public static final String STD_FUNC_MUX       = "MUX";
    public static final String STD_FUNC_MUX_INT   = "MUX_INT";

    /**
     * Each of the six comparisons GT, GE, EQ, LE, LT and NE has a generic name plus both an _INT
     * and a _BOOL variant, 18 strings in all.
     */
    public static final String STD_FUNC_GT        = "GT";
    public static final String STD_FUNC_GT_INT    = "GT_INT";
    public static final String STD_FUNC_GT_BOOL   = "GT_BOOL";

    public static final String STD_FUNC_GE        = "GE";
    public static final String STD_FUNC_GE_INT    = "GE_INT";
    public static final String STD_FUNC_GE_BOOL   = "GE_BOOL";

    public static final String STD_FUNC_EQ        = "EQ";
    public static final String STD_FUNC_EQ_INT    = "EQ_INT";
    public static final String STD_FUNC_EQ_BOOL   = "EQ_BOOL";

    public static final String STD_FUNC_LE        = "LE";
    public static final String STD_FUNC_LE_INT    = "LE_INT";
    public static final String STD_FUNC_LE_BOOL   = "LE_BOOL";

    public static final String STD_FUNC_LT        = "LT";
    public static final String STD_FUNC_LT_INT    = "LT_INT";
    public static final String STD_FUNC_LT_BOOL   = "LT_BOOL";

    public static final String STD_FUNC_NE        = "NE";
    public static final String STD_FUNC_NE_INT    = "NE_INT";
    public static final String STD_FUNC_NE_BOOL   = "NE_BOOL";



    /**
     * Function block names use the STD_FUNCBLK_ prefix instead of STD_FUNC_. In IEC 61131-3, SR is
     * the bistable where set dominates and RS the one where reset dominates.
     */
    public static final String STD_FUNCBLK_SR      = "SR";

    public static final String STD_FUNCBLK_RS      = "RS";

    /**
     * TP, TON and TOF are the pulse, on-delay and off-delay timers. Each has a generic name plus
     * _TIME and _LTIME variants, matching the two duration types converted above.
     */
    public static final String STD_FUNCBLK_TP      = "TP";
    public static final String STD_FUNCBLK_TP_TIME = "TP_TIME";
    public static final String STD_FUNCBLK_TP_LTIME = "TP_LTIME";

    public static final String STD_FUNCBLK_TON = "TON";
    public static final String STD_FUNCBLK_TON_TIME = "TON_TIME";
    public static final String STD_FUNCBLK_TON_LTIME ="TON_LTIME";

    /**
     * A Java identifier cannot contain hyphens or begin with a digit. These two constants
     * therefore replace each hyphen in the name with an underscore and keep the STD_FUNCBLK_
     * prefix in front. Only the values keep the hyphens, so input must match "T---0" and "0---T"
     * exactly.
     */
    public static final String STD_FUNCBLK_T___0 = "T---0";
    public static final String STD_FUNCBLK_TOF = "TOF";
    public static final String STD_FUNCBLK_TOF_TIME = "TOF_TIME";
    public static final String STD_FUNCBLK_TOF_LTIME = "TOF_LTIME";
    public static final String STD_FUNCBLK_0___T = "0---T";

    /**
     * This is the only function name with the UDF_FUNC_ prefix, but its value still follows the
     * SOURCE_TO_TARGET spelling.
     */
    public static final String UDF_FUNC_INT_TO_BOOL = "INT_TO_BOOL";

    // [Identifier]       : [Bit length] : [range], [size], [INIT], ...
    public static final String STD_DATATYPE_BOOL               = "BOOL";              // [1]
    /**
     * The data type values use the same spelling as the source and target parts of the conversion
     * names, so "SINT" here is the same text that begins "SINT_TO_INT".
     */
    public static final String STD_DATATYPE_SINT               = "SINT";              // [8]   : -2^{7} ~ 2^{7}-1 (-128 ~ 127)
    public static final String STD_DATATYPE_INT                = "INT";               // [16]  : -2^{15} ~ 2^{15}-1 (-32768 ~ 32767)
    /**
     * By the same two's-complement rule as SINT and INT, 32 bits give -2^31 to 2^31-1, that is
     * -2147483648 to 2147483647.
     */
    public static final String STD_DATATYPE_DINT               = "DINT";              // [32]
    public static final String STD_DATATYPE_LINT               = "LINT";              // [64]  : -2^{63}∼2^{63} −1 (−9223372036854775808 ∼ 9223372036854775807)
    public static final String STD_DATATYPE_USINT              = "USINT";             // [8]   : 0∼2^{8}−1 (0 ∼ 255)
    public static final String STD_DATATYPE_UINT               = "UINT";              // [16]  : 0∼2^{16}−1 (0 ∼ 65535)
    public static final String STD_DATATYPE_UDINT              = "UDINT";             // [32]  : 0∼2^{32}−1 (0 ∼ 4294967295)
    public static final String STD_DATATYPE_ULINT              = "ULINT";             // [64]  : 0∼2^{64}−1 (0 ∼ 18446744073709551615)
    /**
     * REAL and LREAL share widths with DINT and LINT, and the bit-size table gives them the same
     * ranges, [31:0] and [63:0].
     */
    public static final String STD_DATATYPE_REAL               = "REAL";              // [32]
    public static final String STD_DATATYPE_LREAL              = "LREAL";            // [64]
    public static final String STD_DATATYPE_TIME               = "TIME";              // [32?]
    public static final String STD_DATATYPE_LTIME              = "LTIME";             // [64]
    public static final String STD_DATATYPE_DATE               = "DATE";              // [16?]
    public static final String STD_DATATYPE_LDATE              = "LDATE";             // [64]
    /**
     * TIME_OF_DAY/TOD, LTIME_OF_DAY/LTOD, DATE_AND_TIME/DT and LDATE_AND_TIME/LDT are long and
     * short spellings kept as separate constants. getBitSizeByType maps both spellings of each
     * pair to bit-size constants with equal values.
     */
    public static final String STD_DATATYPE_TIME_OF_DAY        = "TIME_OF_DAY";       // [32?]
    public static final String STD_DATATYPE_TOD                = "TOD";               // [32?]
    public static final String STD_DATATYPE_LTIME_OF_DAY       = "LTIME_OF_DAY";      // [64]
    public static final String STD_DATATYPE_LTOD               = "LTOD";              // [64]
    public static final String STD_DATATYPE_DATE_AND_TIME      = "DATE_AND_TIME";     // [64?]
    public static final String STD_DATATYPE_DT                 = "DT";                // [64?]
    public static final String STD_DATATYPE_LDATE_AND_TIME     = "LDATE_AND_TIME";    // [64]
    public static final String STD_DATATYPE_LDT                = "LDT";               // [64]
    public static final String STD_DATATYPE_STRING             = "STRING";            // TODO
    public static final String STD_DATATYPE_WSTRING            = "WSTRING";           // TODO
    public static final String STD_DATATYPE_CHAR               = "CHAR";              // TODO
    public static final String STD_DATATYPE_WCHAR              = "WCHAR";             // TODO
    /**
     * The four bit-string types share widths with the unsigned integers named in their comments.
     * The bit-size table gives each pair the same range string, for example "\t[7:0]" for both
     * BYTE and USINT.
     */
    public static final String STD_DATATYPE_BYTE               = "BYTE";              // [8]   : = USINT
    public static final String STD_DATATYPE_WORD               = "WORD";              // [16]  : = UINT
    public static final String STD_DATATYPE_DWORD              = "DWORD";             // [32]  : = UDINT
    public static final String STD_DATATYPE_LWORD              = "LWORD";             // [64]  : = ULINT

    // non-specified type, but will be needed
    public static final String STD_DATATYPE_DERIVED                    = "derived";
    /**
     * These values are lowercase words, one containing spaces, so none of them equals an uppercase
     * standard name. getBitSizeByType has a case only for "derived"; "enum", "subrange", "array"
     * and the rest fall to its default.
     */
    public static final String STD_DATATYPE_ENUMERATED                 = "enum";              // TODO
    public static final String STD_DATATYPE_DATATYPEWITHNAMEDVALUES    = "data type with named values";              // TODO
    public static final String STD_DATATYPE_SUBRANGE                   = "subrange";          // TODO
    /**
     * Signed and unsigned subranges have their own names beside the plain "subrange", so a match
     * on "subrange" does not cover them.
     */
    public static final String STD_DATATYPE_SUBRANGESIGNED             = "subrangeSigned";
    public static final String STD_DATATYPE_SUBRANGEUNSIGNED           = "subrangeUnsigned";
    public static final String STD_DATATYPE_ARRAY                      = "array";             // TODO
    public static final String STD_DATATYPE_STRUCTURED                 = "structured";        // TODO


    // bitsize to display in definition statement
    public static final String STD_DATATYPE_BITSIZE_BOOL               = "\t";
    /**
     * Each bit-size value is a tab followed by a Verilog-style [msb:lsb] range, so the width is
     * msb + 1; for example, "\t[7:0]" is 8 bits and "\t[63:0]" is 64. BOOL's value is the tab
     * alone, with no range. Signedness is not part of the string, so SINT and USINT share
     * "\t[7:0]".
     */
    public static final String STD_DATATYPE_BITSIZE_SINT               = "\t[7:0]";
    public static final String STD_DATATYPE_BITSIZE_INT                = "\t[15:0]";
    public static final String STD_DATATYPE_BITSIZE_DINT               = "\t[31:0]";
    public static final String STD_DATATYPE_BITSIZE_LINT               = "\t[63:0]";
    public static final String STD_DATATYPE_BITSIZE_USINT              = "\t[7:0]";
    public static final String STD_DATATYPE_BITSIZE_UINT               = "\t[15:0]";
    public static final String STD_DATATYPE_BITSIZE_UDINT              = "\t[31:0]";
    public static final String STD_DATATYPE_BITSIZE_ULINT              = "\t[63:0]";
    public static final String STD_DATATYPE_BITSIZE_REAL               = "\t[31:0]";
    public static final String STD_DATATYPE_BITSIZE_LREAL              = "\t[63:0]";
    public static final String STD_DATATYPE_BITSIZE_TIME               = "\t[31:0]";
    public static final String STD_DATATYPE_BITSIZE_LTIME              = "\t[63:0]";
    public static final String STD_DATATYPE_BITSIZE_DATE               = "\t[?]";
    public static final String STD_DATATYPE_BITSIZE_LDATE              = "\t[63:0]";
    public static final String STD_DATATYPE_BITSIZE_TIME_OF_DAY        = "\t[?]";
    public static final String STD_DATATYPE_BITSIZE_TOD                = "\t[?]";
    public static final String STD_DATATYPE_BITSIZE_LTIME_OF_DAY       = "\t[63:0]";
    public static final String STD_DATATYPE_BITSIZE_LTOD               = "\t[63:0]";
    public static final String STD_DATATYPE_BITSIZE_DATE_AND_TIME      = "\t[?]";
    public static final String STD_DATATYPE_BITSIZE_DT                 = "\t[?]";
    public static final String STD_DATATYPE_BITSIZE_LDATE_AND_TIME     = "\t[63:0]";
    public static final String STD_DATATYPE_BITSIZE_LDT                = "\t[63:0]";
    /**
     * STRING and WSTRING get the width of one CHAR or WCHAR, 8 and 16 bits. The range string holds
     * no character count.
     */
    public static final String STD_DATATYPE_BITSIZE_STRING             = "\t[7:0]";
    public static final String STD_DATATYPE_BITSIZE_WSTRING            = "\t[15:0]";
    public static final String STD_DATATYPE_BITSIZE_CHAR               = "\t[7:0]";
    public static final String STD_DATATYPE_BITSIZE_WCHAR              = "\t[15:0]";
    public static final String STD_DATATYPE_BITSIZE_BYTE               = "\t[7:0]";
    public static final String STD_DATATYPE_BITSIZE_WORD               = "\t[15:0]";
    public static final String STD_DATATYPE_BITSIZE_DWORD              = "\t[31:0]";
    public static final String STD_DATATYPE_BITSIZE_LWORD              = "\t[63:0]";

    public static final String STD_DATATYPE_BITSIZE_ANYNUM             = "\t[ANY]";

    /**
     * getBitSizeByType returns this for the "derived" type name. Unlike the null it returns for
     * unmatched names, this is a real string that starts with the same tab as the other bit-size
     * values.
     */
    public static final String UNKNOWN_DATATYPE                        = "\t[unknown]";

    /**
     * Looks up the bit-range string for a data type name by exact, case-sensitive match. For
     * example, "DINT" gives "\t[31:0]", while "dint" or " DINT" reach the default and give null. A
     * null argument throws NullPointerException, because a Java switch on a String calls hashCode
     * on it first.
     */
    public static String getBitSizeByType(String type) {
        // Switch labels must be compile-time constants, which these static final fields with
        // literal values are. Making any of them non-final, or giving two type constants the same
        // text, would stop this switch from compiling.
        switch (type) {
            // BOOL's result is the tab alone, with no bracketed range, so text built from it
            // declares a single bit.
            case STD_DATATYPE_BOOL:               return STD_DATATYPE_BITSIZE_BOOL;
            // SINT and USINT get equal strings, and so does each signed/unsigned pair below; the
            // result does not encode sign.
            case STD_DATATYPE_SINT:               return STD_DATATYPE_BITSIZE_SINT;
            case STD_DATATYPE_INT:                return STD_DATATYPE_BITSIZE_INT;
            case STD_DATATYPE_DINT:               return STD_DATATYPE_BITSIZE_DINT;
            case STD_DATATYPE_LINT:               return STD_DATATYPE_BITSIZE_LINT;
            case STD_DATATYPE_USINT:              return STD_DATATYPE_BITSIZE_USINT;
            case STD_DATATYPE_UINT:               return STD_DATATYPE_BITSIZE_UINT;
            case STD_DATATYPE_UDINT:              return STD_DATATYPE_BITSIZE_UDINT;
            case STD_DATATYPE_ULINT:              return STD_DATATYPE_BITSIZE_ULINT;
            // REAL returns the same string as DINT and UDINT, and LREAL the same as LINT and
            // ULINT; the result alone cannot tell a real type from an integer.
            case STD_DATATYPE_REAL:               return STD_DATATYPE_BITSIZE_REAL;
            case STD_DATATYPE_LREAL:              return STD_DATATYPE_BITSIZE_LREAL;
            case STD_DATATYPE_TIME:               return STD_DATATYPE_BITSIZE_TIME;
            case STD_DATATYPE_LTIME:              return STD_DATATYPE_BITSIZE_LTIME;
            case STD_DATATYPE_DATE:               return STD_DATATYPE_BITSIZE_DATE;
            case STD_DATATYPE_LDATE:              return STD_DATATYPE_BITSIZE_LDATE;
            // Each long spelling and its short form reach separate constants with equal values, so
            // either spelling gives the same result.
            case STD_DATATYPE_TIME_OF_DAY:        return STD_DATATYPE_BITSIZE_TIME_OF_DAY;
            case STD_DATATYPE_TOD:                return STD_DATATYPE_BITSIZE_TOD;
            case STD_DATATYPE_LTIME_OF_DAY:       return STD_DATATYPE_BITSIZE_LTIME_OF_DAY;
            case STD_DATATYPE_LTOD:               return STD_DATATYPE_BITSIZE_LTOD;
            case STD_DATATYPE_DATE_AND_TIME:      return STD_DATATYPE_BITSIZE_DATE_AND_TIME;
            case STD_DATATYPE_DT:                 return STD_DATATYPE_BITSIZE_DT;
            case STD_DATATYPE_LDATE_AND_TIME:     return STD_DATATYPE_BITSIZE_LDATE_AND_TIME;
            case STD_DATATYPE_LDT:                return STD_DATATYPE_BITSIZE_LDT;
            // STRING and WSTRING resolve to the same strings as CHAR and WCHAR.
            case STD_DATATYPE_STRING:             return STD_DATATYPE_BITSIZE_STRING;
            case STD_DATATYPE_WSTRING:            return STD_DATATYPE_BITSIZE_WSTRING;
            case STD_DATATYPE_CHAR:               return STD_DATATYPE_BITSIZE_CHAR;
            case STD_DATATYPE_WCHAR:              return STD_DATATYPE_BITSIZE_WCHAR;
            // BYTE, WORD, DWORD and LWORD return the same strings as USINT, UINT, UDINT and ULINT.
            case STD_DATATYPE_BYTE:               return STD_DATATYPE_BITSIZE_BYTE;
            case STD_DATATYPE_WORD:               return STD_DATATYPE_BITSIZE_WORD;
            case STD_DATATYPE_DWORD:              return STD_DATATYPE_BITSIZE_DWORD;
            case STD_DATATYPE_LWORD:              return STD_DATATYPE_BITSIZE_LWORD;

            // "derived" is the only non-elementary name with a case, and it yields the unknown
            // marker rather than null.
            case STD_DATATYPE_DERIVED:            return UNKNOWN_DATATYPE;
            // Every other name returns null, including "enum", "array", "structured" and the
            // subrange names defined above, so a caller must check for null before using the
            // result.
            default: return null;
        }
    }

}
