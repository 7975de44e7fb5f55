/*
 * Overrides f to return whatever Random implStorage.get yields.
 */
package random

import ej.a_2

import java.util.Random

public class RandomProvider: a_2() {

    private val implStorage = ImplStorage()
    override fun f(): Random = implStorage.get()
}
