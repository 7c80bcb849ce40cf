/*
 * Calculator state machine holding a current operand, one pending operator with its left operand,
 * a memory register and a grand total. performOperation takes a key label and dispatches on it:
 * unary keys change mOperand at once, while other keys first resolve the pending operation through
 * performWaitingOperation and then become the new pending operator. The % key instead goes through
 * performWaitingOperationPer, which reads the pending operator to compute a percentage result and
 * sets PerFlag. The next binary key then drops that pending state.
 */
package com.valtavo.basiccalculator;

import android.util.Log;

public class CopyOfCalculatorBrain {
	
	public static final String ADDTOMEMORY = "M+";
	public static final String SUBTRACTFROMMEMORY = "M-";
	public static final String RECALLMEMORY = "MR";
	public static final String CLEARMEMORY = "MC";

	public static final String SQUAREROOT = "\u221Ax";
	public static final String SQUARED = "x\u00B2";
	public static final String INVERT = "1/x";
	public static final String TOGGLESIGN = "+/-";
	public static final String DEL = "CORRECT";
	
	public static final String SINE = "sin";
	public static final String COSINE = "cos";
	public static final String TANGENT = "tan";
	
	public static final String PERSENTAGE = "%";
	public static final String CLEAR = "AC";
	public static final String GT = "GT";
	public static final String MU = "MU";
	/**
	 * Set once a result came from %, and cleared by AC, the unary functions and the next binary
	 * key; PerResult holds the value a repeated % builds on.
	 */
	public boolean PerFlag = false;
	public double PerResult = 0;
	public boolean MUFlag = false;
	/**
	 * Gates %, +, -, x and / in performOperation; this class only ever clears it, after a
	 * percentage calculation.
	 */
	public boolean operationFlag = false;
	
	private double mOperand;
	private double mWaitingOperand;
	private String mWaitingOperator;
	public double mCalculatorMemory;
	
	public static final String ADD = "+";
	public static final String SUBTRACT = "-";
	public static final String MULTIPLY = "x";
	public static final String DIVIDE = "/";
	
	/**
	 * Grand total, taken from each % result and from the operand left pending when "=" is pressed;
	 * the GT key recalls it and AC zeroes it.
	 */
	private double mGT=0;
	
	public CopyOfCalculatorBrain() {
		try{
		mOperand = 0;
		mWaitingOperand = 0;
		mWaitingOperator = "";
		mCalculatorMemory = 0;
		}
		catch(Exception e){}
	}
	
	public void setOperand(double operand) {
		try{
		mOperand = operand;
		}
		catch(Exception e){}
	}
	
	public double getResult(){
		return mOperand;
	}
	
	public void setMemory(double calculatorMemory) {
		try{
		mCalculatorMemory = calculatorMemory;
		}
		catch(Exception e){}
	}
	
	public double getMemory(){
		return mCalculatorMemory;
	}
	
	@Override
	public String toString(){
		return Double.toString(mOperand);
	}
	
	/**
	 * Returns mOperand; any exception is swallowed, so a failed step returns whatever mOperand
	 * held at that point.
	 */
	protected double performOperation(String operator) {
try{
		// Binary operators and % are only applied once an operand has been entered
		if((operationFlag==true && Double.toString(mOperand)!="") || (!operator.equals("%") && !operator.equals("+") && !operator.equals("-") && !operator.equals("x") && !operator.equals("/"))){
			

		if(operator.equals("GT")){
			mOperand = mGT;
		}
		else if(operator.equals("%")){
			performWaitingOperationPer(operator);
			mGT=mOperand;
		}else if(operator.equals("AC")){
			mOperand = 0;
			mWaitingOperator = "";
			mWaitingOperand = 0;
			GlobalClass.MUPressed=false;
			PerResult=0;
			PerFlag = false;
			MUFlag=false;
			mGT=0;
		} else if (operator.equals(CLEARMEMORY)) {
			mCalculatorMemory = 0;
		} else if (operator.equals(ADDTOMEMORY)) {
			// Resolving the pending operation first means memory receives the finished result; M+
			// then sits as a pending operator that performWaitingOperation ignores.
			performWaitingOperation();
			mWaitingOperator = operator;
			mWaitingOperand = mOperand;
			mCalculatorMemory += mOperand;
		} else if (operator.equals(SUBTRACTFROMMEMORY)) {
			performWaitingOperation();
			mWaitingOperator = operator;
			mWaitingOperand = mOperand;
			mCalculatorMemory -= mOperand;
		} else if (operator.equals(RECALLMEMORY)) {
			mOperand = mCalculatorMemory;
		} else if (operator.equals(SQUAREROOT)) {
			mOperand = Math.sqrt(mOperand);
			PerFlag = false;
		} else if(operator.equals(DEL)){
			// Drops the last digit from the double's text: 12.0 loses ".0" and one digit to give
			// 1, while 12.5 becomes "12." and parses as 12.
			String temp= String.valueOf(mOperand);
			Log.e("##################", temp);
			int index =temp.indexOf(".");
			if(temp.substring(index, temp.length()).equals(".0")){
				temp = temp.substring(0, temp.length()-3);
			}else{
				temp=temp.substring(0, temp.length()-1);
			}
			// A single-digit whole number such as 5.0 leaves nothing (or a lone minus sign),
			// which becomes 0.
			if(temp.equals("") || temp.equals("-")){
				mOperand=0;
			}
			else{
			mOperand=Double.parseDouble(temp);
			}
			PerResult=mOperand;
		}else if (operator.equals(SQUARED)) {
			mOperand = mOperand*mOperand;
			PerFlag = false;
		} else if (operator.equals(INVERT)) {
			if (mOperand != 0.0) {
				mOperand = 1 / mOperand;
			}
		} else if (operator.equals(TOGGLESIGN)) {
			mOperand = -mOperand;
			PerResult=mOperand;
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
			// A result produced by % starts a fresh chain instead of being combined with the old
			// pending operator again.
			if(PerFlag){
				PerFlag = false;
				PerResult =0;
				mWaitingOperator = "";
				mWaitingOperand = 0;
			}
			performWaitingOperation();
			mWaitingOperator = operator;
			mWaitingOperand = mOperand;
			// After 2 + 3 =, the resolved 5 is both the pending operand and the grand total.
			if(mWaitingOperator.equals("=")){
				mGT=mWaitingOperand;
			}
		}
		}
}
catch(Exception e){}

	   return mOperand;
}
	/**
	 * Applies % against the pending operator: 200 + 10 % gives 220, 200 - 10 % gives 180, 80 MU 20
	 * % gives 100, 200 x 10 % gives 20, and 50 / 25 % gives 200.
	 */
	protected void performWaitingOperationPer(String operator) {
		try{
		if (mWaitingOperator.equals(ADD)) {
			// On a repeated % the operand stays as it is and only the pending state is restated.
			if(!PerFlag){
				mOperand = mWaitingOperand + (mOperand/100)*mWaitingOperand;
			}
			mWaitingOperator = operator;
			mWaitingOperand = mOperand;
			operationFlag=false;
		} else if (mWaitingOperator.equals(SUBTRACT) ) {
			if(!PerFlag){
				mOperand = mWaitingOperand - (mOperand/100)*mWaitingOperand;
			}
			mWaitingOperator = operator;
			mWaitingOperand = mOperand;
			operationFlag=false;
		}
		else if (mWaitingOperator.equals(MU)) {
			if(!PerFlag){
			
				mOperand = mWaitingOperand / (100-mOperand)*100;
			
			}
			mWaitingOperator = operator;
			mWaitingOperand = mOperand;
		}
		else if (mWaitingOperator.equals(MULTIPLY)) {
			if(!PerFlag){
				mOperand = mWaitingOperand * (mOperand/100);
			}else{
				// Repeating % after 200 x 10 % uses the stored 20, giving 200 * 0.2 = 40, since
				// the multiply branch leaves mWaitingOperand at 200.
				mOperand = mWaitingOperand * (PerResult/100);
			}
			operationFlag=false;
		} else if (mWaitingOperator.equals(DIVIDE)) {
			if (mOperand != 0.0) {
				if(!PerFlag){
					double temp=mOperand;
					mOperand = mWaitingOperand / ((mOperand/100));
					// The divisor is kept as the pending operand so a repeated % divides by it
					// again: 200 / 0.25 gives 800.
					mWaitingOperand = temp;
				}else{
					mOperand = PerResult / ((mWaitingOperand/100));
				}
				operationFlag=false;
			}
		}
		PerResult = mOperand;
		PerFlag = true;
		}
		catch(Exception e){}

	}
	
	/**
	 * Folds mWaitingOperand into mOperand; a zero divisor, an empty operator, "=" and M+/M- leave
	 * mOperand unchanged.
	 */
	protected void performWaitingOperation() {
		if (mWaitingOperator.equals(ADD)) {
			mOperand = mWaitingOperand + mOperand;
		} else if (mWaitingOperator.equals(SUBTRACT) ) {
			mOperand = mWaitingOperand - mOperand;
		}
		else if (mWaitingOperator.equals(MU)) {
			// A pending MU only raises flags here; its value comes from the % branch.
			MUFlag = true;
			GlobalClass.MUPressed=true;
			Log.e("MU", "true pressed  ----"+GlobalClass.MUPressed);
		}
		else if (mWaitingOperator.equals(MULTIPLY)) {
			mOperand = mWaitingOperand * mOperand;
		} else if (mWaitingOperator.equals(DIVIDE)) {
			if (mOperand != 0.0) {
				mOperand = mWaitingOperand / mOperand;
			}
		}
	}
	
}
