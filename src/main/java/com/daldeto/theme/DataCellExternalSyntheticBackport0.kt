/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.daldeto.theme

class DataCellExternalSyntheticBackport0 {
}
