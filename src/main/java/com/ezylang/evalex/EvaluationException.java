package com.ezylang.evalex;

import token.Token;

/** Exception thrown on evaluation errors. */
public class EvaluationException extends BaseException {

  /**
   * Create the exception based on a token that was involved with the error.
   *
   * @param token the token that caused the evaluation error.
   * @param message a description of the exception.
   */
  public EvaluationException(Token token, String message) {
    // The end is exclusive, offset plus length. For example, "abc" at offset 4 gives 4..7.
    super(token.offset, token.value.length() + token.offset, token.value, message);
  }
}
