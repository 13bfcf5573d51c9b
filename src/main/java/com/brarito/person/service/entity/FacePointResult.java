package com.brarito.person.service.entity;

/**
 * Face analysis result; score is compared against the pass rate.
 */
public class FacePointResult {

    /**
     * Primitive, so a missing score reads as 0.0 and falls below any positive pass rate.
     */
    private double score;

    public double getScore() {
        return score;
    }
}
