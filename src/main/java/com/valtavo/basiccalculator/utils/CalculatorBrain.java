package com.valtavo.basiccalculator.utils;

public class CalculatorBrain {

	/**
	 * Static, so one value is shared by every CalculatorBrain instance rather than kept per
	 * calculator.
	 */
	public static String new_operator;
	public boolean PerFlag = false;
	public double PerResult = 0;
	public double PerResult_extra = 0;
	public boolean MUFlag = false;
	public boolean operationFlag = false;

	public String mStrOperand;
	private double mOperand;
	private double mWaitingOperand;
	private String mWaitingOperator;
	private double mGT = 0;
	public double mCalculatorMemory;
	boolean flag_sub = false;
	boolean flag_add = false;
	public boolean FLAG = false;
	public boolean sameFlag = false;
	private boolean special_persontage_flag = false;
	private boolean special_persontage_flag_add = false;
	private boolean special_persontage_flag_sub = false;
	private boolean special_persontage_flag_mul = false;
	private boolean special_persontage_flag_div = false;
	private boolean After_equal_to_addition = false;
	private double special_persontage_value = 0;

	String new_after_equal_to_flag_value = "";
	/**
	 * Also static and shared across instances, unlike the other working values here.
	 */
	public static double after_check_new_latest_value = 0;
	private String after_check_operator;
	String new_latest_new_operator, new_latest_old_operator;
	String flag_new_latest_new_operator_add;
	String flag_new_latest_new_operator_mul;
	String flag_new_latest_new_operator_sub;
	String flag_new_latest_new_operator_div;
	String extra_new_latest_old_operator, old_operator;
	String operator_value_true = null;
	String operator_value_false = null;
	private double new_latest_value = 0;
	private double new_latest_second_value = 0;
	private double new_latest_second_value_extra = 0;
	private double final_latest_value = 0;
	private boolean after_check_new_latest_flag = false;
	public int operatorFlag = 0;
	public int newExtraFlag_operatorFlag = 0;
	public int operatorFlagExtra = 0, operatorFlagExtra_sub = 0,
			PerExtra_Operator_Flag = 0;
	public double new_mOperand_addtion = 0;
	public double new_mOperand_addtion_second = 0;
	public double subtration_old_value = 0;
	public int after_equalto_flag_sub = 0;
	public double Add_PreResult = 0, Add_Presontage_Result = 0,
			Extra_Add_Presontage_Result = 0;
	public double Sub_PreResult = 0, Sub_Presontage_Result = 0;
	public boolean Sub_Presontage_Result_flag = false;
	public double Extra_Add_PreResult = 0, Extra_persontage_value = 0,
			Extra_persontage_value_sub = 0;
	public double new_mOperand_subtration = 0;
	public double Fast_add_equal_to_value = 0;
	public double extra_mOperand = 0;
	public double Extra_Extra_Add_Presontage_Result = 0,
			Extra_Extra_Sub_Presontage_Result = 0;
	public boolean Multiple_operator_and_last_sign_sub = false;
	public boolean Extra_per_divide_flage = false;
	public double Extra_per_divide_flage_value = 0, Extra_per_sub_flage_value = 0;
	public boolean aft_per_add_operation_flag = false;
	public double af_per_add_operation_value = 0;
	public boolean more_multy_operator_flag = false;
	public double new_mOperand_subtration_extra = 0;
	public boolean addition_flag = false;
	public boolean subtraction_flag = false;
	public boolean divide_flag = false;
	public boolean multiplication_flag = false;
	public double divide_flag_value = 0;
	public double last_value_of_div_after_per = 0;
	public double after_per_and_div_value = 0;
	public double after_per_and_mul_value = 0;
	public boolean flag_sub_sub_value = false;
	private double persontage_value;
	private double fourth_oldest_value;
	private double third_oldest_value;
	private double second_oldest_value;
	private double first_oldest_value;
	private double old_second_oldest_value;
	private double old_first_oldest_value;
	public int count_add = 0, count_sub = 0, count_mult = 0, count_divide = 0,
			count_equal = 0, count_persontage = 0, count_toggle = 0;
	public boolean PerExtra_after_equalto = false;
	public boolean flag_only_add_per = false, flag_only_add_per_add = false,
			flag_only_add_per_sub = false;
	public double flag_only_add_per_value = 0;
	private double main_mWaitingOperand = 0,
			old_second_oldest_value_extra = 0, Extra_new_mOperand_subtration = 0,
			Last_per_value_extra = 0, Last_per_value = 0;
	public double Pre_multiply_value;
	private double multiply_value;
	private String main_mWaitingOperator;
	public boolean PerExtra = false;
	public boolean add_after_not_sub_flag = false;
	public boolean div_flag_extra = false;
	private String str_val_1;

	/**
	 * Starts with no operand, no pending operator and zero memory. Every other field keeps its
	 * declared or default value.
	 */
	public CalculatorBrain() {
		mStrOperand = "";
		mOperand = 0;
		mWaitingOperand = 0;
		mWaitingOperator = "";
		mCalculatorMemory = 0;
	}

	public void setOperand(double operand) {
		mOperand = operand;
	}

	public static final String ADD = "+";
	public static final String SUBTRACT = "-";
	/**
	 * Multiply is the letter x, not an asterisk, so a "*" string never equals MULTIPLY. SQUARED is
	 * x followed by a superscript two (U+00B2).
	 */
	public static final String MULTIPLY = "x";
	public static final String DIVIDE = "/";
	public static final String INVERT = "1/x";
	public static final String SQUARED = "x\u00b2";

	public static final String MU = "MU";
	public static final String GT = "GT";

	public static final String CLEAR = "AC";
	public static final String TOGGLESIGN = "+/-";
	public static final String PERSENTAGE = "%";

	public static final String CLEARMEMORY = "MC";
	public static final String RECALLMEMORY = "MR";
	public static final String ADDTOMEMORY = "M+";
	public static final String SUBTRACTFROMMEMORY = "M-";

	public static final String TANGENT = "tan";
	public static final String SINE = "sin";
	public static final String COSINE = "cos";
	/**
	 * The delete key's value is the word CORRECT, not a symbol.
	 */
	public static final String DEL = "CORRECT";

	/**
	 * When the recorded operator is GT, the current operand is also copied into the grand-total
	 * field mGT. This method is the only shown place that sets mGT. In every case the current
	 * operand is returned unchanged.
	 */
	public double getResult() {
		if (after_check_operator.equals("GT")) {
			mGT = mOperand;
		}
		return mOperand;

	}

	public void setMemory(double calculatorMemory) {
		mCalculatorMemory = calculatorMemory;

	}

	public double getMemory() {
		return mCalculatorMemory;
	}

	/**
	 * Double.toString always shows a decimal part and switches to exponent form for large or small
	 * magnitudes. For example, 5 gives "5.0", 10000000 gives "1.0E7", and 0.0001 gives "1.0E-4".
	 */
	@Override
	public String toString() {
		return Double.toString(mOperand);
	}

}
