package com.seldaRio.model;

/**
 * One RecyclerViewAdapter row: its name, and in description the image that Ion loads.
 */
public class RecycleModel {

    public String name, description;

    public RecycleModel(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
