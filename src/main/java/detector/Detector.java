/*
 * Finds a four-cornered symbol in a black-and-white BitMatrix and resamples it as a grid of
 * modules. detect takes four points from WhiteRectangleDetector, and orderCorners and
 * orientCorners rotate them so the two sides with the fewest colour changes meet at corners[1].
 * findAlignmentCorner then replaces corners[3], and expandCorners shifts the corners before
 * sampleGrid maps them onto the grid. Size estimates come from countTransitions, since n colour
 * changes along a side mean n + 1 runs. The image and rectangle detector are set once at
 * construction.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class Detector {
    private final BitMatrix image;
    /**
     * Built over the same image in the constructor and asked for the starting points on each
     * detect call.
     */
    private final WhiteRectangleDetector rectangleDetector;

    /**
     * Throws NotFoundException if building the WhiteRectangleDetector over the same image fails.
     */
    public Detector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.rectangleDetector = new WhiteRectangleDetector(image);
    }

    // Estimates the last corner from the other three and keeps the candidate that lies inside the image.
    private ResultPoint findAlignmentCorner(ResultPoint[] corners) {
        ResultPoint first = corners[0];
        ResultPoint second = corners[1];
        ResultPoint third = corners[2];
        ResultPoint fourth = corners[3];
        int transitionsFirst = countTransitions(first, fourth);
        int transitionsSecond = countTransitions(second, fourth);
        // Each near point sits 1/((n + 1) * 4 + 1) of the way from its corner toward second, where
        // n is the change count from the other corner to fourth. With n = 9 that is 1/41, a small
        // step off the corner pixel.
        ResultPoint nearFirst = extrapolatePoint(first, second, (transitionsSecond + 1) * 4);
        ResultPoint nearThird = extrapolatePoint(third, second, (transitionsFirst + 1) * 4);
        int transitionsNearFirst = countTransitions(nearFirst, fourth);
        int transitionsNearThird = countTransitions(nearThird, fourth);
        float divisorThird = (float) (transitionsNearFirst + 1);
        // Moves fourth by the second-to-third vector divided by one more than the changes from
        // nearFirst to fourth. For third - second = (100, 0) and 19 changes, the candidate is
        // fourth + (5, 0).
        ResultPoint candidateThird = new ResultPoint(fourth.getX() + (third.getX() - second.getX()) / divisorThird, fourth.getY() + (third.getY() - second.getY()) / divisorThird);
        float divisorFirst = (float) (transitionsNearThird + 1);
        ResultPoint candidateFirst = new ResultPoint(fourth.getX() + (first.getX() - second.getX()) / divisorFirst, fourth.getY() + (first.getY() - second.getY()) / divisorFirst);
        // A candidate outside the image is dropped; if both are out the method returns null, which
        // makes detect throw NotFoundException.
        if (!isInImage(candidateThird)) {
            return !isInImage(candidateFirst) ? null : candidateFirst;
        } else if (!isInImage(candidateFirst)) {
            return candidateThird;
        } else {
            // With both candidates inside, the one whose lines back to the two near points cross
            // more colour changes wins, and a tie goes to candidateFirst.
            if (countTransitions(nearFirst, candidateThird) + countTransitions(nearThird, candidateThird) > countTransitions(nearFirst, candidateFirst) + countTransitions(nearThird, candidateFirst)) {
                return candidateThird;
            }
            return candidateFirst;
        }
    }

    private ResultPoint[] orderCorners(ResultPoint[] corners) {
        ResultPoint first = corners[0];
        ResultPoint second = corners[1];
        // Indices 2 and 3 are swapped because WhiteRectangleDetector lists opposite corners as its
        // first and last and as its second and third points, so this order walks the perimeter.
        ResultPoint third = corners[3];
        ResultPoint fourth = corners[2];
        int transitions = countTransitions(first, second);
        int transitionsSecond = countTransitions(second, third);
        int transitionsThird = countTransitions(third, fourth);
        int transitionsFourth = countTransitions(fourth, first);
        // The result is a rotation of the perimeter that puts the side with the fewest changes
        // between ordered[1] and ordered[2]. This default covers the first-to-second side, and the
        // strict comparisons keep the earlier side on a tie.
        ResultPoint[] ordered = {fourth, first, second, third};
        if (transitions > transitionsSecond) {
            ordered[0] = first;
            ordered[1] = second;
            ordered[2] = third;
            ordered[3] = fourth;
            transitions = transitionsSecond;
        }
        if (transitions > transitionsThird) {
            ordered[0] = second;
            ordered[1] = third;
            ordered[2] = fourth;
            ordered[3] = first;
            transitions = transitionsThird;
        }
        if (transitions > transitionsFourth) {
            ordered[0] = third;
            ordered[1] = fourth;
            ordered[2] = first;
            ordered[3] = second;
        }
        return ordered;
    }

    private ResultPoint[] orientCorners(ResultPoint[] corners) {
        ResultPoint first = corners[0];
        ResultPoint second = corners[1];
        ResultPoint third = corners[2];
        ResultPoint fourth = corners[3];
        int steps = (countTransitions(first, fourth) + 1) * 4;
        // Writes back into the array it receives. Probe points start 1/(steps + 1) along the
        // second-to-third side, just off each end, and whichever end's side has fewer changes
        // decides the result. Either the order is kept, or it is rotated by one so the two
        // low-change sides again meet at corners[1].
        if (countTransitions(extrapolatePoint(second, third, steps), first) < countTransitions(extrapolatePoint(third, second, steps), fourth)) {
            corners[0] = first;
            corners[1] = second;
            corners[2] = third;
            corners[3] = fourth;
        } else {
            corners[0] = second;
            corners[1] = third;
            corners[2] = fourth;
            corners[3] = first;
        }
        return corners;
    }

    private boolean isInImage(ResultPoint point) {
        return point.getX() >= 0.0f && point.getX() <= ((float) (this.image.getWidth() - 1)) && point.getY() > 0.0f && point.getY() <= ((float) (this.image.getHeight() - 1));
    }

    /**
     * Pushes a point one pixel away from the centre on each axis, with a coordinate equal to the
     * centre going up. With centre (50, 50), the point (10, 90) becomes (9, 91).
     */
    private static ResultPoint offsetFromCenter(ResultPoint point, float centerX, float centerY) {
        float x;
        float y;
        float pointX = point.getX();
        float pointY = point.getY();
        if (pointX < centerX) {
            x = pointX - 1.0f;
        } else {
            x = pointX + 1.0f;
        }
        if (pointY < centerY) {
            y = pointY - 1.0f;
        } else {
            y = pointY + 1.0f;
        }
        return new ResultPoint(x, y);
    }

    private static BitMatrix sampleGrid(BitMatrix matrix, ResultPoint first, ResultPoint second, ResultPoint third, ResultPoint fourth, int dimensionX, int dimensionY) throws NotFoundException {
        // Maps cell centres (0.5, 0.5), (dimensionX - 0.5, 0.5), (dimensionX - 0.5, dimensionY -
        // 0.5) and (0.5, dimensionY - 0.5) to first, fourth, third and second. The first-to-fourth
        // side therefore becomes the top row of dimensionX cells.
        return GridSampler.getInstance().sampleGrid(matrix, dimensionX, dimensionY, 0.5f, 0.5f, ((float) dimensionX) - 0.5f, 0.5f, ((float) dimensionX) - 0.5f, ((float) dimensionY) - 0.5f, 0.5f, ((float) dimensionY) - 0.5f, first.getX(), first.getY(), fourth.getX(), fourth.getY(), third.getX(), third.getY(), second.getX(), second.getY());
    }

    private static ResultPoint extrapolatePoint(ResultPoint from, ResultPoint to, int steps) {
        // Returns the point 1/(steps + 1) of the way from from toward to; from (0, 0) to (40, 20)
        // with steps = 3 gives (10, 5).
        float deltaX = to.getX() - from.getX();
        float deltaY = to.getY() - from.getY();
        float divisor = (float) (steps + 1);
        return new ResultPoint(from.getX() + (deltaX / divisor), from.getY() + (deltaY / divisor));
    }

    private ResultPoint[] expandCorners(ResultPoint[] corners) {
        ResultPoint first = corners[0];
        ResultPoint second = corners[1];
        ResultPoint third = corners[2];
        ResultPoint fourth = corners[3];
        int transitionsFirst = countTransitions(first, fourth) + 1;
        int transitionsNearFirst = countTransitions(extrapolatePoint(first, second, (countTransitions(third, fourth) + 1) * 4), fourth) + 1;
        int transitionsNearThird = countTransitions(extrapolatePoint(third, second, transitionsFirst * 4), fourth) + 1;
        // Odd run counts are raised to the next even number, so 11 becomes 12, before they set the
        // step sizes below.
        if ((transitionsNearFirst & 1) == 1) {
            transitionsNearFirst++;
        }
        if ((transitionsNearThird & 1) == 1) {
            transitionsNearThird++;
        }
        float centerX = (((first.getX() + second.getX()) + third.getX()) + fourth.getX()) / 4.0f;
        float centerY = (((first.getY() + second.getY()) + third.getY()) + fourth.getY()) / 4.0f;
        ResultPoint movedFirst = offsetFromCenter(first, centerX, centerY);
        ResultPoint movedSecond = offsetFromCenter(second, centerX, centerY);
        ResultPoint movedThird = offsetFromCenter(third, centerX, centerY);
        ResultPoint movedFourth = offsetFromCenter(fourth, centerX, centerY);
        // Each corner, after moving one pixel outward, is pulled 1/(innerSteps + 1) along the
        // first-second or third-fourth side. It is then pulled 1/(outerSteps + 1) toward its
        // neighbour on the other side.
        int innerSteps = transitionsNearThird * 4;
        int outerSteps = transitionsNearFirst * 4;
        ResultPoint firstTowardSecond = extrapolatePoint(movedFirst, movedSecond, innerSteps);
        ResultPoint secondTowardFirst = extrapolatePoint(movedSecond, movedFirst, innerSteps);
        ResultPoint thirdTowardFourth = extrapolatePoint(movedThird, movedFourth, innerSteps);
        ResultPoint fourthTowardThird = extrapolatePoint(movedFourth, movedThird, innerSteps);
        return new ResultPoint[]{
                extrapolatePoint(firstTowardSecond, movedFourth, outerSteps),
                extrapolatePoint(secondTowardFirst, movedThird, outerSteps),
                extrapolatePoint(thirdTowardFourth, movedSecond, outerSteps),
                extrapolatePoint(fourthTowardThird, movedFirst, outerSteps)};
    }

    // Counts black/white changes along the line between the two points (Bresenham walk).
    private int countTransitions(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = Math.min(this.image.getHeight() - 1, (int) to.getY());
        // Steep lines swap x and y so the loop steps along the longer axis and reads one pixel per
        // step.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int deltaX = Math.abs(toX - fromX);
        int deltaY = Math.abs(toY - fromY);
        int error = -deltaX / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // The starting colour comes from the first pixel, so that pixel never counts as a change,
        // and the loop stops before toX, so the end pixel is never read. For example, pixels W W B
        // B W at x = 0..4 walked toward x = 5 give 2.
        boolean inBlack = this.image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int y = fromY;
        for (int x = fromX; x != toX; x += xStep) {
            boolean isBlack = this.image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += deltaY;
            if (error > 0) {
                if (y == toY) {
                    return transitions;
                }
                y += yStep;
                error -= deltaX;
            }
        }
        return transitions;
    }

    public DetectorResult detect() throws NotFoundException {
        ResultPoint[] detected = this.rectangleDetector.detect();
        ResultPoint[] corners = orientCorners(orderCorners(detected));
        // The detector's own fourth point is replaced by the estimate; a null estimate falls
        // through to the NotFoundException at the end.
        corners[3] = findAlignmentCorner(corners);
        if (corners[3] != null) {
            ResultPoint[] expanded = expandCorners(corners);
            ResultPoint first = expanded[0];
            ResultPoint second = expanded[1];
            ResultPoint third = expanded[2];
            ResultPoint fourth = expanded[3];
            // The dimensions are run counts along the first-to-fourth and third-to-fourth sides,
            // raised to even numbers below.
            int dimensionTop = countTransitions(first, fourth) + 1;
            int dimensionRight = countTransitions(third, fourth) + 1;
            if ((dimensionTop & 1) == 1) {
                dimensionTop++;
            }
            if ((dimensionRight & 1) == 1) {
                dimensionRight++;
            }
            // Nearly square symbols are sampled as squares.
            if (dimensionTop * 4 < dimensionRight * 6 && dimensionRight * 4 < dimensionTop * 6) {
                dimensionTop = Math.max(dimensionTop, dimensionRight);
                dimensionRight = dimensionTop;
            }
            BitMatrix bits = sampleGrid(this.image, first, second, third, fourth, dimensionTop, dimensionRight);
            return new DetectorResult(bits, new ResultPoint[]{first, second, third, fourth});
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
