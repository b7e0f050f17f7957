/*
 * Empty package-private class with no fields or methods.
 */
package lorriren.model.data;

class Placeholder {
}
