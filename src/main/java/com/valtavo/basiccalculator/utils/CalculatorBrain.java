/*
 * Turns a stream of calculator key labels into a running result: a caller stores the typed number
 * with setOperand, then passes the key to performOperation, which returns the value to show.
 * performOperation handles the one-step keys itself (clear, memory, delete, sign, square, inverse,
 * trigonometry, grand total). It passes pending binary operations to performWaitingOperation and
 * percentage keys to performWaitingOperationPer. All three share one current operand, one pending
 * operator with its left operand, and many public flags and saved values. These let a repeated =
 * reapply the last addition or subtraction and let a percentage join the operator that follows it.
 * Operations run strictly left to right, without precedence, and each result depends on the order
 * of earlier keys.
 */
package com.valtavo.basiccalculator.utils;

import com.valtavo.basiccalculator.GlobalClass;
import com.valtavo.basiccalculator.activity.MainActivity;
import com.valtavo.basiccalculator.google.Logg;

/**
 * Public fields are read and written directly by callers, so their values are part of the contract
 * along with the methods; the class enforces no call order beyond what performOperation checks.
 */
public class CalculatorBrain {

	/**
	 * Label of the key most recently passed to performOperation; it is static, so every instance
	 * shares it. performWaitingOperation compares it with = to pick the repeated-equals branches.
	 */
	public static String new_operator;
	/**
	 * True once a percentage has been computed. It makes a further % reuse PerResult instead of
	 * the typed operand. An ordinary operator that follows clears it and drops the pending
	 * operation, because the percentage already applied it.
	 */
	public boolean PerFlag = false;
	/**
	 * Last percentage result; DEL and +/- also overwrite it with the current operand.
	 */
	public double PerResult = 0;
	public double PerResult_extra = 0;
	/**
	 * Set together with GlobalClass.MUPressed when a pending MU is resolved; AC clears both.
	 */
	public boolean MUFlag = false;
	/**
	 * Gate for the held keys + - x / and %: they act only while this is true or right after % or
	 * =. Each call of performWaitingOperation, and the add, subtract, multiply and nonzero divide
	 * percentage paths, set it false; nothing in this class sets it true.
	 */
	public boolean operationFlag = false;

	public String mStrOperand;
	/**
	 * Current value: the typed number given through setOperand and the result that
	 * performOperation returns.
	 */
	private double mOperand;
	/**
	 * Left operand and operator waiting for the next operand. On the plain path, an empty operator
	 * or a label no branch matches, such as = or M+, leaves mOperand unchanged.
	 */
	private double mWaitingOperand;
	private String mWaitingOperator;
	/**
	 * Grand total recalled by the GT key; set from the result of %, from the result of =, and in
	 * getResult right after GT.
	 */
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
	 * Static value, shared by all instances, that becomes the result when = resolves while
	 * old_operator is the label Check.
	 */
	public static double after_check_new_latest_value = 0;
	/**
	 * Label of the key being handled; performWaitingOperationPer tests it for % and getResult
	 * tests it for GT.
	 */
	private String after_check_operator;
	String new_latest_new_operator, new_latest_old_operator;
	String flag_new_latest_new_operator_add;
	String flag_new_latest_new_operator_mul;
	String flag_new_latest_new_operator_sub;
	String flag_new_latest_new_operator_div;
	/**
	 * Pending operator as it stood before the current key, copied in performOperation's general
	 * branch; null until that branch first runs. A repeated = keeps it, which is how the second =
	 * still knows it is repeating an addition or subtraction.
	 */
	String extra_new_latest_old_operator, old_operator;
	String operator_value_true = null;
	String operator_value_false = null;
	/**
	 * Snapshots of mOperand and mWaitingOperand taken just before a % is handled, because
	 * performWaitingOperationPer overwrites both before it rebuilds the add and subtract results
	 * from them.
	 */
	private double new_latest_value = 0;
	private double new_latest_second_value = 0;
	private double new_latest_second_value_extra = 0;
	private double final_latest_value = 0;
	private boolean after_check_new_latest_flag = false;
	/**
	 * Records what the last resolution did: 1 after an addition and 2 after a subtraction resolved
	 * by =, 3 after a multiplication by = or %, 4 after a nonzero division by =, and 0 after any
	 * plain resolution. The = path reads 1 and 2 to repeat the last step.
	 */
	public int operatorFlag = 0;
	/**
	 * Chooses the repeated operand. At 0, its starting value, a repeat reuses the saved right
	 * operand (old_first_oldest_value or old_second_oldest_value); 1 and any other value use
	 * mWaitingOperand. Nothing in this class changes it.
	 */
	public int newExtraFlag_operatorFlag = 0;
	/**
	 * operatorFlagExtra becomes nonzero when a repeat branch has already changed mOperand, which
	 * makes the + and - cases below it skip their own arithmetic. PerExtra_Operator_Flag records
	 * which operator joined a percentage to its base (1 +, 2 -, 3 x, 4 /); while it is nonzero,
	 * the repeat branches for add and subtract are off. AC and any operator key other than = reset
	 * both.
	 */
	public int operatorFlagExtra = 0, operatorFlagExtra_sub = 0,
			PerExtra_Operator_Flag = 0;
	/**
	 * Running value before the last repeated addition; zero is read as no repeated addition yet,
	 * and AC resets it.
	 */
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
	/**
	 * Value before the last repeated subtraction; zero is read as none, and AC resets it.
	 */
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
	/**
	 * Operands saved for = repeats and percentage chains. first_oldest_value is the left side of a
	 * repeated addition (third_oldest_value if nonzero, else PerResult). second_oldest_value is
	 * the right operand of the last subtraction by =. third_oldest_value is the left operand of
	 * the last multiplication or of a percentage that follows it.
	 */
	private double third_oldest_value;
	private double second_oldest_value;
	private double first_oldest_value;
	/**
	 * Right operands of the last subtraction and addition resolved by =; a repeated = with
	 * newExtraFlag_operatorFlag at 0 applies them again.
	 */
	private double old_second_oldest_value;
	private double old_first_oldest_value;
	/**
	 * count_persontage counts % presses since the last AC; at two or more, a % after x can carry
	 * an addition chain's base forward.
	 */
	public int count_add = 0, count_sub = 0, count_mult = 0, count_divide = 0,
			count_equal = 0, count_persontage = 0, count_toggle = 0;
	public boolean PerExtra_after_equalto = false;
	public boolean flag_only_add_per = false, flag_only_add_per_add = false,
			flag_only_add_per_sub = false;
	public double flag_only_add_per_value = 0;
	/**
	 * main_mWaitingOperand keeps the base of a multiply percentage. Last_per_value, when nonzero,
	 * replaces the waiting operand in a divide percentage.
	 */
	private double main_mWaitingOperand = 0,
			old_second_oldest_value_extra = 0, Extra_new_mOperand_subtration = 0,
			Last_per_value_extra = 0, Last_per_value = 0;
	public double Pre_multiply_value;
	private double multiply_value;
	/**
	 * Set in performOperation while PerExtra holds. performWaitingOperation switches on it, and a
	 * label other than + - x / leaves the percentage itself as the result.
	 */
	private String main_mWaitingOperator;
	/**
	 * True after a % against a pending x. The next resolution combines the percentage with
	 * main_mWaitingOperand instead of applying the pending operator, then performOperation clears
	 * it. For example, 150 x 20 % shows 30, and a following + shows 150 + 30 = 180.
	 */
	public boolean PerExtra = false;
	public boolean add_after_not_sub_flag = false;
	public boolean div_flag_extra = false;
	private String str_val_1;

	/**
	 * Starts with no pending operator, so the first resolution leaves the typed operand as it is.
	 */
	public CalculatorBrain() {
		mStrOperand = "";
		mOperand = 0;
		mWaitingOperand = 0;
		mWaitingOperator = "";
		mCalculatorMemory = 0;
	}

	/**
	 * Must be called with the typed number before the key that uses it; performOperation reads
	 * mOperand instead of taking the number as an argument.
	 */
	public void setOperand(double operand) {
		mOperand = operand;
	}

	/**
	 * Key labels compared with the string passed to performOperation; = has no constant and is
	 * matched as a literal.
	 */
	public static final String ADD = "+";
	public static final String SUBTRACT = "-";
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
	public static final String DEL = "CORRECT";

	/**
	 * After the GT key, copies the returned value back into mGT, so an operand set through
	 * setOperand after GT becomes the new grand total.
	 */
	public double getResult() {
		if ("GT".equals(after_check_operator)) {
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

	@Override
	public String toString() {
		return Double.toString(mOperand);
	}

	/**
	 * Takes one key and returns the new operand. + - x / and % are held back until an operand has
	 * been entered, except right after % or =, so that a result can be carried on.
	 */
	public double performOperation(String operator) {
		// Read before it is overwritten, so the hold test below can see the key pressed just
		// before this one.
		String previous_operator = after_check_operator;
		after_check_operator = operator;
		new_operator = operator;
		// True only for =; performWaitingOperation uses it to choose the repeated-equals path.
		sameFlag = operator.equals("=");
		// The key pressed after "x ... %" picks how the percentage joins its base.
		if (PerExtra) {
			main_mWaitingOperator = operator;
		}
		try {
			// Only these five keys wait for an operand; =, AC, memory, delete, GT and the
			// one-operand functions always act.
			boolean held = operator.equals(ADD) || operator.equals(SUBTRACT) || operator.equals(MULTIPLY)
					|| operator.equals(DIVIDE) || operator.equals(PERSENTAGE);
			// Pressing + twice acts only once until operationFlag is true again. A % or = just
			// before lets the shown result serve as the next left operand.
			if (operationFlag || !held || PERSENTAGE.equals(previous_operator) || "=".equals(previous_operator)) {

				if (operator.equals(GT)) {
					mOperand = mGT;
				} else if (operator.equals(PERSENTAGE)) {
					count_persontage++;
					new_latest_value = mOperand;
					new_latest_second_value = mWaitingOperand;
					performWaitingOperationPer(operator);
					mGT = mOperand;
				} else if (operator.equals(CLEAR)) {
					mOperand = 0;
					mWaitingOperator = "";
					mWaitingOperand = 0;
					GlobalClass.MUPressed = false;
					PerResult = 0;
					PerFlag = false;
					MUFlag = false;
					mGT = 0;
					PerExtra = false;
					PerExtra_Operator_Flag = 0;
					count_persontage = 0;
					operatorFlag = 0;
					operatorFlagExtra = 0;
					new_mOperand_addtion = 0;
					new_mOperand_subtration = 0;
					third_oldest_value = 0;
				} else if (operator.equals(CLEARMEMORY)) {
					mCalculatorMemory = 0;
				} else if (operator.equals(ADDTOMEMORY)) {
					performWaitingOperation();
					PerExtra = false;
					mWaitingOperator = operator;
					mWaitingOperand = mOperand;
					mCalculatorMemory += mOperand;
				} else if (operator.equals(SUBTRACTFROMMEMORY)) {
					performWaitingOperation();
					PerExtra = false;
					mWaitingOperator = operator;
					mWaitingOperand = mOperand;
					mCalculatorMemory -= mOperand;
				} else if (operator.equals(RECALLMEMORY)) {
					mOperand = mCalculatorMemory;
				} else if (operator.equals(DEL)) {
					String temp = String.valueOf(mOperand);
					int index = temp.indexOf(".");
					if (temp.substring(index, temp.length()).equals(".0")) {
						temp = temp.substring(0, temp.length() - 3);
					} else {
						temp = temp.substring(0, temp.length() - 1);
					}
					// A single-digit whole number such as 5.0 leaves nothing (or a lone minus sign),
					// which becomes 0.
					if (temp.equals("") || temp.equals("-")) {
						mOperand = 0;
					} else {
						mOperand = Double.parseDouble(temp);
					}
					PerResult = mOperand;
				} else if (operator.equals(SQUARED)) {
					mOperand = mOperand * mOperand;
					PerFlag = false;
				} else if (operator.equals(INVERT)) {
					if (mOperand != 0.0) {
						mOperand = 1 / mOperand;
					}
				} else if (operator.equals(TOGGLESIGN)) {
					// PerResult follows the new value, as after DEL.
					mOperand = -mOperand;
					PerResult = mOperand;
				} else if (operator.equals(SINE)) {
					mOperand = Math.sin(Math.toRadians(mOperand));
					PerFlag = false;
				} else if (operator.equals(COSINE)) {
					mOperand = Math.cos(Math.toRadians(mOperand));
					PerFlag = false;
				} else if (operator.equals(TANGENT)) {
					mOperand = Math.tan(Math.toRadians(mOperand));
					PerFlag = false;
				} else {
					// After a percentage, the pending operation is already in mOperand, so it is
					// dropped here; otherwise it would be applied twice. For example, 200 + 10 %
					// gives 220, and a following + starts from 220 alone.
					if (PerFlag) {
						PerFlag = false;
						PerResult = 0;
						mWaitingOperator = "";
						mWaitingOperand = 0;
					}
					// A repeated = keeps the operator of the calculation that it repeats; any other
					// operator starts a calculation afresh.
					if (!(sameFlag && mWaitingOperator.equals("="))) {
						old_operator = mWaitingOperator;
					}
					// A new operator starts a fresh chain, so the repeat state left by an earlier
					// = is cleared.
					if (!sameFlag) {
						operatorFlagExtra = 0;
						PerExtra_Operator_Flag = 0;
						third_oldest_value = 0;
					}
					// Resolves the old pending operation before this key takes its place;
					// calculation runs left to right, so 2 + 3 x 4 = gives 20.
					performWaitingOperation();
					PerExtra = false;
					mWaitingOperator = operator;
					mWaitingOperand = mOperand;
					// An = result becomes the grand total.
					if (sameFlag) {
						mGT = mWaitingOperand;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mOperand;
	}

	/**
	 * Applies a percentage key to the pending operator, then makes labelText the new waiting
	 * operator for + - and MU; x stays waiting, so a second % scales by PerResult. Any exception
	 * is caught and leaves PerResult and PerFlag unchanged.
	 */
	protected void performWaitingOperationPer(String labelText) {

		try {
			// For a pending +, 200 + 10 % gives 200 + 10 / 100 x 200 = 220. When PerFlag is
			// already set, the operand is kept instead of being recomputed.
			if (mWaitingOperator.equals("+")) {

				if (PerFlag == false) {
					mOperand = mWaitingOperand + (mOperand / 100.0) *
							mWaitingOperand;

				}
				mWaitingOperator = labelText;
				mWaitingOperand = mOperand;

				operationFlag = false;

				// Reached from performOperation's % branch, this test holds, and the sum is
				// rebuilt from the snapshots; a zero base gives 0.
				if (after_check_operator.equals("%")) {

					if (new_latest_second_value != 0) {

						mOperand = new_latest_second_value + new_latest_value * new_latest_second_value / 100;

						Logg.e("mOperand===true=== ", mOperand + "");
						Logg.e("flag_new_latest_new_operator_add==true=== ", flag_new_latest_new_operator_add + "");

						// Remembers the base and marks that a percentage joined an addition; a
						// later % after x reads these marks.
						flag_only_add_per_value = new_latest_second_value;
						flag_new_latest_new_operator_add = new_latest_new_operator;

						flag_only_add_per = true;
						flag_only_add_per_add = true;

					} else {
						mOperand = 0;
						Logg.e("mOperand === else === else === ", mOperand + "");
					}

				} else {
					mOperand = 0;
					Logg.e("mOperand === else === Zero === ", mOperand + "");
				}

				Logg.e("ADD~~~--~~~--", "Persontage after Add>>>" + "" + mWaitingOperator);


			} else if (mWaitingOperator.equals("-")) {


				// Same for a pending -: 200 - 10 % gives 200 - 20 = 180.
				if (PerFlag == false) {
					mOperand = mWaitingOperand - (mOperand / 100.0) *
							mWaitingOperand;
				}
				mWaitingOperator = labelText;
				mWaitingOperand = mOperand;


				operationFlag = false;


				Logg.e("AAAAABBBBBBBB", MainActivity.DigitFlage_True + "");

				if (after_check_operator.equals("%")) {

					if (new_latest_second_value != 0) {

						mOperand = new_latest_second_value - (new_latest_second_value) * new_latest_value / 100;

						Logg.e("Last_per_value === true === === ", Last_per_value + "");
						Logg.e("new_latest_second_value === true === === ", new_latest_second_value + "");
						Logg.e("new_latest_value === true === === ", new_latest_value + "");
						Logg.e("mOperand === true === === ", mOperand + "");

						flag_only_add_per_value = new_latest_second_value;
						flag_new_latest_new_operator_sub = new_latest_new_operator;

						flag_only_add_per = true;
						flag_only_add_per_sub = true;

					} else {
						mOperand = 0;
						Logg.e("mOperand === else === else === else === ", mOperand + "");
					}

				} else {
					mOperand = 0;
					Logg.e("mOperand === else === mOperand === Zero === ", mOperand + "");
				}


				Logg.e("PerFlag", PerFlag + "");
				Logg.e("SUBTRACT -----------------------------------", "Persontage after SUBTRACT>>>" + "" + mWaitingOperator);

			} else if (mWaitingOperator.equals("MU")) {


				if (PerFlag == false) {
					mOperand = mWaitingOperand / (100.0 - mOperand) * 100.0;
				}

				mWaitingOperator = labelText;
				mWaitingOperand = mOperand;

				Logg.e("MU --------------------------------", "Persontage after MU>>>" + "" + mWaitingOperator);


			} else if (mWaitingOperator.equals("x")) {

				if (PerFlag == false) {

					Logg.e("mOperand", "True..... " + mOperand);
					Logg.e("PerFlag...PerFlag..... ", PerFlag + "" + "");

					// For a pending x, 50 x 20 % gives 50 x 0.2 = 10; the waiting operand stays
					// 50.
					mOperand = mWaitingOperand * (mOperand / 100.0);

					// old_operator is null until an operator key has been pressed, which counts as
					// not x.
					if (!"x".equals(old_operator)) {

						// The base is kept only when the chain was not already multiplying, so
						// PerExtra can later join the percentage to it.
						main_mWaitingOperand = mWaitingOperand;

						new_latest_second_value_extra = mOperand;
						flag_sub_sub_value = true;

						Logg.e("new_latest_second_value_extra", "ELSE..... " + new_latest_second_value_extra);


					} else {
						new_latest_second_value_extra = mOperand;
						Logg.e("new_latest_second_value_extra", "TRUE..... " + new_latest_second_value_extra);

					}

					flag_only_add_per_value = mWaitingOperand;

					// The percentage becomes the grand total here as well; performOperation sets
					// it again afterwards.
					mGT = mOperand;

					Logg.e("mWaitingOperand", "True.... " + mWaitingOperand + "");
					Logg.e("mOperand", "True..... " + mOperand + "");
					Logg.e("count_persontage", "True..... " + persontage_value + "");

					operatorFlag = 3;

				} else if (PerFlag == true) {


					Logg.e("PerFlag.....PerFlag.. ", PerFlag + "" + "");


					Logg.e("mOperand", "False.....     " + mOperand);
					// A second % scales the unchanged waiting operand by the previous percentage:
					// after 50 x 20 % shows 10, another % shows 50 x 10 / 100 = 5.
					mOperand = (mWaitingOperand) * (PerResult / 100.0);

					Logg.e("PerFlag", "False.....     " + PerFlag);
					Logg.e("mWaitingOperand", "False.....     " + mWaitingOperand);
					Logg.e("mOperand", "False.....     " + mOperand);
					Logg.e("count_persontage", "False.....     " + count_persontage);


					// When a percentage has already joined an addition and % has been pressed
					// twice or more, that addition's base is carried forward.
					if (count_persontage >= 2 && flag_only_add_per == true && flag_only_add_per_add == true) {
						Logg.e("flag_new_latest_new_operator_add===true=== ", flag_new_latest_new_operator_add + "");
						flag_only_add_per_value = new_latest_second_value;
						flag_new_latest_new_operator_add = new_latest_new_operator;

					} else if (new_operator.equals("x") && after_check_operator.equals("%")) {

						Logg.e("*=*=else=*=if=*=* ", mWaitingOperand + "");
						third_oldest_value = mWaitingOperand;
					}

				}


				Logg.e("MULTIPLY ----------------------", "Persontage after MULTIPLY>>>" + "" + mWaitingOperator + ".." + "" + main_mWaitingOperand);


				operationFlag = false;

				// The next resolving key combines this percentage with its base through the
				// PerExtra path.
				PerExtra = true;
				PerExtra_after_equalto = true;


			} else if (mWaitingOperator.equals("/")) {


				Logg.e("operatorFlag  ===>>>", operatorFlag + "");
				Logg.e("operatorFlagExtra  ===>>>", operatorFlagExtra + "");
				Logg.e("PerFlag  ===>>>", PerFlag + "");

				// A zero operand skips the division percentage, but the end of the method still
				// stores 0 in PerResult and sets PerFlag.
				if (mOperand != 0) {
					if (PerFlag == false) {

						Logg.e("mOperand", "True=== " + mOperand);
						// the operand entered before the percentage becomes the new waiting operand
						double temp = mOperand;

						// Same value on both sides, for example 50 / 50%, gives 100 / 50 * 50 = 100.
						if (mOperand == mWaitingOperand) {

							mOperand = 100.0 / (mOperand) * (mWaitingOperand);

							Logg.e("mOperand---------True-------", mOperand + "");
							Logg.e("mWaitingOperand--------True--------", mWaitingOperand + "");
						} else {

							// Zero means no stored percentage value. For example, 200 / 10% gives
							// 100 / 10 * 200 = 2000.
							if (Last_per_value == 0) {

								mOperand = 100.0 / (new_latest_value) * (mWaitingOperand);

							} else {
								mOperand = (100.0 / (new_latest_value) * (Last_per_value));
							}

							Logg.e("mOperand----------False---", mOperand + "");
							Logg.e("mWaitingOperand---False---", mWaitingOperand + "");
							Logg.e("temp------False---", temp + "");
						}


						Logg.e("mWaitingOperand", "True===Before" + mWaitingOperand);

						// The divisor becomes the waiting operand, so a second % divides PerResult
						// by it: after 200 / 10 % shows 2000, another % shows 2000 / 0.1 = 20000.
						mWaitingOperand = temp;

						Logg.e("mWaitingOperand", "True===After" + mWaitingOperand);
						Logg.e("mOperand", "True=== " + mOperand);


					} else if (PerFlag == true) {
						Logg.e("mOperand", "False=== " + mOperand);

						mOperand = (PerResult) / (mWaitingOperand / 100.0);

						Logg.e("mWaitingOperand", "False=== " + mWaitingOperand);
						Logg.e("mOperand", "False=== " + mOperand);
					}
					operationFlag = false;
				}

				// Marks that a division percentage ran and keeps its waiting operand.
				special_persontage_flag = true;
				special_persontage_value = mWaitingOperand;


				Logg.e("DIVIDE --------------------", "Persontage after DIVIDE>>>" + "" + mWaitingOperator);

			}

			// Every branch, including a pending operator that matches none, ends here: the shown
			// value becomes PerResult and PerFlag is set. An exception skips this.
			PerResult = mOperand;
			PerFlag = true;

			persontage_value = PerResult;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Resolves the pending operation into mOperand along one of three paths: a multiply percentage
	 * joined to its base, the = path with its repeat logic, or plain left-to-right arithmetic for
	 * any other key.
	 */
	protected void performWaitingOperation() {


		// Each resolution closes the gate, so the next held key waits for operationFlag again.
		operationFlag = false;

		if (PerExtra) {
			Logg.e("ADD FLAG ***** " + "old_operator:" + "-----", old_operator);
			Logg.e("ADD FLAG ***** " + "PerExtra:" + "-----", String.valueOf(PerExtra));

			// main_mWaitingOperator holds the key pressed now; the pending operator itself is not
			// applied on this path.
			if (main_mWaitingOperator.equals("+")) {

				mOperand = main_mWaitingOperand + mOperand;
				Logg.e("ADD ***** " + "mOperand:" + "-----", String.valueOf(mOperand));


				// An earlier subtract, multiply or divide record (2, 3 or 4) is kept; otherwise 1
				// marks an addition.
				if (PerExtra_Operator_Flag == 2) {

					PerExtra_Operator_Flag = 2;
				} else if (PerExtra_Operator_Flag == 3) {
					PerExtra_Operator_Flag = 3;
				} else if (PerExtra_Operator_Flag == 4) {

					PerExtra_Operator_Flag = 4;
				} else {
					PerExtra_Operator_Flag = 1;
				}

			} else if (main_mWaitingOperator.equals("-")) {

				mOperand = (main_mWaitingOperand) - mOperand;
				Logg.e("SUBTRACT*****" + "mOperand:" + "-----", String.valueOf(mOperand));
				PerExtra_Operator_Flag = 2;

			} else if (main_mWaitingOperator.equals("x")) {

				mOperand = main_mWaitingOperand * mOperand;

				Logg.e("MULTIPLY*****" + "mOperand:" + "-----", String.valueOf(mOperand));

				PerExtra_Operator_Flag = 3;
			} else if (main_mWaitingOperator.equals("/")) {

				// A zero percentage leaves the shown value and the flag unchanged.
				if (mOperand != 0) {

					mOperand = (main_mWaitingOperand) / mOperand;
					Logg.e("DIVIDE****" + "mOperand:" + "-----", String.valueOf(mOperand));


					PerExtra_Operator_Flag = 4;
				}
			}
			// Stored after whichever combination ran.
			subtration_old_value = mOperand;


		} else if (sameFlag) {
			Logg.e("All Value before inside condition", "mOperand:--" + mOperand + "==" + "mWaitingOperand:--" + mWaitingOperand + "" + "first_oldest_value:--" + first_oldest_value + "" +
					"old_second_oldest_value:---" + ">>" + old_second_oldest_value);

			// operatorFlag 1 means the previous = resolved an addition. From a fresh start with
			// the default newExtraFlag_operatorFlag, 2 + 3 = shows 5, and each further = adds 3
			// again: 8, then 11.
			if (operatorFlag == 1 && new_operator.equals("=")) {

				if (old_operator.equals("+") && PerExtra_Operator_Flag == 0) {

					//      ------------------------------  ADD  ---------------------------------------
					new_mOperand_addtion = mOperand;


					if (newExtraFlag_operatorFlag == 1) {

						mOperand = new_mOperand_addtion + mWaitingOperand;

						operatorFlagExtra = 1;
						operatorFlagExtra_sub = 0;

					} else if (newExtraFlag_operatorFlag == 0) {

						mOperand = new_mOperand_addtion + old_first_oldest_value;

						operatorFlagExtra = 3;
					} else {
						mOperand = new_mOperand_addtion + mWaitingOperand;
						operatorFlagExtra = 1;
						operatorFlagExtra_sub = 0;
						Logg.e("ELSE-PART-OF-THE-NEW-EQUAL-TO-&&-OLD=ADD", "operatorFlagExtra::>>>" + operatorFlagExtra + "...." + "mOperand::>>>" + mOperand);
					}

				} //      ------------------------------  SUB  ---------------------------------------

				else if (old_operator.equals("-") && PerExtra_Operator_Flag == 0) {


					new_mOperand_subtration = mOperand;


					if (newExtraFlag_operatorFlag == 1) {

						mOperand = new_mOperand_subtration - mWaitingOperand;

						operatorFlagExtra = 1;
						operatorFlagExtra_sub = 1;

					} else if (newExtraFlag_operatorFlag == 0) {
						mOperand = new_mOperand_subtration - old_second_oldest_value;
						operatorFlagExtra = 3;
					} else {
						mOperand = new_mOperand_subtration - mWaitingOperand;
						operatorFlagExtra = 1;
						operatorFlagExtra_sub = 1;

					}
				} else {

					Logg.e("EEELLLSSSEEE::=====>>", new_mOperand_addtion + "" + "==>" + PerExtra_Operator_Flag);

					// A zero sum is treated as no earlier repeated addition.
					if (new_mOperand_addtion == 0) {

						if (old_operator.equals("-")) {

							new_mOperand_subtration = mOperand;

							mOperand = new_mOperand_subtration - mWaitingOperand;
							operatorFlagExtra = 2;

						} else {
							// first_oldest_value is the left side saved by the last addition
							// resolved by =.
							mOperand = first_oldest_value + mWaitingOperand;
							operatorFlagExtra = 4;

							Logg.e("@@@@@@@@@@@@@@@", "Else" + mOperand);
						}
					} else {
						mOperand = new_mOperand_addtion + mOperand;
					}
				}

			} else if (operatorFlag == 2 && new_operator.equals("=")) {

				if (old_operator.equals("-") && PerExtra_Operator_Flag == 0) {

					//      ------------------------------  SUB  ---------------------------------------

					new_mOperand_subtration = mOperand;
					// Subtracts the repeated operand again. For example, 7 and 3 give 7 - 3 = 4.
					mOperand = new_mOperand_subtration - old_second_oldest_value;
					Logg.e("Alex Morgan", "Alex:--" + mOperand);
					Logg.e("Alex Morgan ", "Alex:--" + mOperand);
					operatorFlagExtra = 1;
					operatorFlagExtra_sub = 1;

				} else {

					// Zero means no repeated subtraction has been recorded; AC resets it.
					if (new_mOperand_subtration == 0) {

						//          ----------------------------  ADD  ------------------------------------
						if (old_operator.equals("+")) {


							Logg.e("mOperand", "value=>" + mOperand);

							mOperand = mOperand + mWaitingOperand;
							operatorFlagExtra = 4;
							Logg.e("mOperand:-->>>>Aftre Add>>>>>>>", mOperand + ">>>>...." + "second_oldest_value:-->>" + (second_oldest_value) + "mWaitingOperand:->>>" + mWaitingOperand);
							Logg.e("@@@@@@@@@@@@@@@@@@@@@@", "after flag 2");

							//      ----------------------------  SUB  ------------------------------------
						} else if (old_operator.equals("-")) {

							Logg.e("mOperand:--->>>>Aftre SUBTRACT>>>>", mOperand + ">>>>...." + "second_oldest_value:-->>" + (second_oldest_value));

							// second_oldest_value is the right operand of the last subtraction
							// resolved by =.
							mOperand = mOperand - second_oldest_value;
							operatorFlagExtra = 2;

						}
					} else {
						mOperand = mOperand - new_mOperand_subtration;
						Logg.e("========================", "False:---...mOperand:-->>" + mOperand + "...mWaitingOperand:-->>" + mWaitingOperand + new_operator + ".....operatorFlagExtra:---" + operatorFlagExtra);
					}
				}

			} else if (old_operator.equals("Check")) {

				Logg.e("CCCCCCCC", "mOperand:>>>" + mOperand + "Last_per_value:-->>" + Last_per_value);
				mOperand = after_check_new_latest_value;
				Logg.e("after_check_new_latest_value====>> ", after_check_new_latest_value + "");

			}


//              ------------------------------  ADD  ---------------------------------------
			if (mWaitingOperator.equals("+")) {

				// Right operand of this addition, reused by later repeats.
				old_first_oldest_value = mOperand;

				if (operatorFlagExtra == 1) {

				} else if (operatorFlagExtra == 0) {

					// Left side kept for the repeat branch: a nonzero third_oldest_value from a
					// multiplication takes precedence over PerResult.
					if (third_oldest_value == 0) {
						first_oldest_value = PerResult;
					} else {
						first_oldest_value = third_oldest_value;
					}

					Logg.e("VVHHVVHHVVHHVVHHVV", third_oldest_value + "~~" + main_mWaitingOperand + "~~ " + persontage_value);

					mOperand = mWaitingOperand + mOperand;

					operatorFlag = 1;

				}

//              ------------------------------  SUB  ---------------------------------------
			} else if (mWaitingOperator.equals("-")) {

				old_second_oldest_value = mOperand;

				if (operatorFlagExtra == 1) {
				} else if (operatorFlagExtra == 0) {
					second_oldest_value = mOperand;
					mOperand = mWaitingOperand - mOperand;

					Logg.e("second_oldest_value==>", "Before>>> " + second_oldest_value);
					Logg.e("mOperand==>>", "Before>>> " + mOperand);

					operatorFlag = 2;

				}

//              ------------------------------  MULTIPLY  ---------------------------------------
			} else if (mWaitingOperator.equals("x")) {

				mOperand = mWaitingOperand * mOperand;
				// Left operand of the multiplication. A later = that resolves an addition reads it
				// into first_oldest_value, unless an operator key or AC has cleared it.
				third_oldest_value = mWaitingOperand;
				operatorFlag = 3;

//              ------------------------------  MU  ---------------------------------------
			} else if (mWaitingOperator.equals("MU")) {

				// MU only sets the markup flags and keeps the operand; the % key does the MU
				// arithmetic.
				MUFlag = true;
				GlobalClass.MUPressed = true;
				Logg.e("MU", "true pressed  ----" + GlobalClass.MUPressed);

//              ------------------------------  DIVIDE  ---------------------------------------
			} else if (mWaitingOperator.equals("/")) {
				// A zero divisor leaves the operand and operatorFlag unchanged.
				if (mOperand != 0) {
					mOperand = mWaitingOperand / mOperand;
					operatorFlag = 4;
					fourth_oldest_value = mWaitingOperand;
				}

			} else if (operatorFlag == 1 && PerExtra_Operator_Flag == 0) {

				if (old_operator.equals("+") && new_operator.equals("=")) {
					Logg.e("All Value before inside condition", "mOperand:--" + mOperand + "" + "first_oldest_value:--" + first_oldest_value);
					mOperand = mOperand + first_oldest_value;
				}

			}

		} else {
			// Plain path for every key other than = while no multiply percentage waits; clearing
			// operatorFlag keeps a later = from treating this chain as a repeat.
			operatorFlag = 0;

			if (mWaitingOperator.equals("+")) {
				mOperand = mWaitingOperand + mOperand;


//              ------------------------------  SUB  ---------------------------------------
			} else if (mWaitingOperator.equals("-")) {
				mOperand = mWaitingOperand - mOperand;

//              ------------------------------  MULTIPLY  ---------------------------------------
			} else if (mWaitingOperator.equals("x")) {

				mOperand = mWaitingOperand * mOperand;

//              ------------------------------  MU  ---------------------------------------
			} else if (mWaitingOperator.equals("MU")) {

				MUFlag = true;
				GlobalClass.MUPressed = true;
				Logg.e("MU", "true pressed  ----" + GlobalClass.MUPressed);

//              ------------------------------  DIVIDE  ---------------------------------------
			} else if (mWaitingOperator.equals("/")) {
				// A zero divisor is skipped, leaving the divisor as the shown value.
				if (mOperand != 0) {

					mOperand = mWaitingOperand / mOperand;

				}

			}
		}
	}

}
