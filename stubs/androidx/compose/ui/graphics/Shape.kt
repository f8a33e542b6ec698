// Stand-in for androidx.compose.ui.graphics.Shape and RectangleShape; a Shape is also the Java code's shape.ShapeType.
@file:JvmName("RectangleShapeKt")

package androidx.compose.ui.graphics

interface Shape : shape.ShapeType

val RectangleShape: Shape = object : Shape {}
