/*
 * Recursive descent evaluator. Sum handles + and -, Product handles * and /, and Factor handles
 * unary minus, brackets and numbers. All three advance one shared position through the formula
 * after spaces are removed.
 */
package alrivel.havenarena.utils;

public class Extra {

	//Evaluates + - * / and brackets on decimal numbers
	public static Double ParseFormula(String formula) {
		return new Formula(formula.replace(" ", "")).Sum();
	}

	static class Formula {
		final String text;
		int pos = 0;

		Formula(String text) {
			this.text = text;
		}

		boolean Next(char c) {
			if(pos < text.length() && text.charAt(pos) == c) {pos++; return true;}
			return false;
		}

		double Sum() {
			double value = Product();
			while(true) {
				if(Next('+')) value += Product();
				else if(Next('-')) value -= Product();
				else return value;
			}
		}

		double Product() {
			double value = Factor();
			while(true) {
				if(Next('*')) value *= Factor();
				else if(Next('/')) value /= Factor();
				else return value;
			}
		}

		double Factor() {
			if(Next('-')) return -Factor();
			if(Next('(')) {
				double value = Sum();
				Next(')');
				return value;
			}
			int start = pos;
			while(pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
			// For "2*(3+1)", Factor reads 2, Product sees *, and the bracket's Sum gives 4, for a
			// result of 8.0.
			return Double.parseDouble(text.substring(start, pos));
		}
	}
}
