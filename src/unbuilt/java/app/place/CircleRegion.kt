/*
 * A Region subtype that gives a circle as a center point and a radius, together with a coordinates
 * array.
 */
package app.place

class CircleRegion(coordinates: Array<GeoPoint>,
                   val center: GeoPoint,
                   val radius: Double) : Region()
