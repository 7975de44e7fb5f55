/*
 * Root of a sealed set of region shapes, such as CircleRegion.
 */
package app.place

sealed class Region
