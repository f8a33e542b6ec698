// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: items in one horizontal row.
package com.google.android.material.carousel;

public class CarouselLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public CarouselLayoutManager() {
        super(0);
    }
}
