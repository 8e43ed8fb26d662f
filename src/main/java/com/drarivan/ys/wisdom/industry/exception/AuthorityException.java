/*
 * A checked exception type that adds no fields or methods.
 */
package com.drarivan.ys.wisdom.industry.exception;

public class AuthorityException extends Exception {
}
