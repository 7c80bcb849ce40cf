/*
 * Converts an amount between two units of one of nine measurement categories and returns the
 * result as text. unitsForCategory maps a category name to its ordered unit names, and a unit's
 * position in that list is its row and column in the category's square factor table. Each table
 * converter parses the amount, finds both positions, multiplies by table[from][to] and renders the
 * result with Double.toString. Its companion passes the amount "1" to build a "1 A = x B" label.
 * Fuel consumption divides instead of multiplying when exactly one side is Liter/100km, and
 * temperature uses offset formulas formatted to four decimals; the methods only read the static
 * arrays, so no call order is needed.
 */
package com.valtavo.basiccalculator.google;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static data and static methods, so it is used without creating an instance, and each
 * result depends only on the arguments.
 */
public class UnitConverter {
    /**
     * Category names, each matching one branch of unitsForCategory ignoring case, so every entry
     * here yields a non-null unit list.
     */
    public final static String[] main = {"Area", "Length", "Temperature", "Volume", "Mass", "Speed", "Fuel consumption", "Digital Storage", "Time"};
    /**
     * Temperature has no factor table: these units differ by an offset as well as a scale, so
     * temp2 compares the names ignoring case and converts by formula.
     */
    private final static String[] temperatureUnits = {"Celsius", "Fahrenheit", "Kelvin"};
    /**
     * Nine entries, matching the nine rows and columns of lenght1; Nautical Mile is position 8.
     */
    private final static String[] lengthUnits = {"Kilometer", "Meter", "Centimeter", "Millimeter",
            "Mile", "Yard", "Foot", "Inch", "Nautical Mile"};
    private final static String[] massUnits = {"Metric Ton", "Kilogram", "Gram", "Milligram", "Mcg", "Long ton", "Short ton", "Stone",
            "Pound", "Ounce"};
    private final static String[] speedUnits = {"Miles/hour", "Feet/sec", "Meters/sec", "Km/hour", "Knot"};
    private final static String[] volumeUnits = {"US gal", "US quart", "US pint", "US cup", "US oz", "US tbsp.",
            "US tsp.", "Cubic meter", "Liter", "Milliliter", "Imperial gal",
            "Imperial quart", "Imperial pint", "Imperial oz", "Imperial tbsp.",
            "Imperial tsp.", "Cubic foot", "Cubic inch"};
    private final static String[] areaUnits = {"Square km", "Hectare", "Square meter", "Square mile", "Acre",
            "Square yard", "Square foot", "Square inch"};
    private final static String[] fuelConsumptionUnits = {"MPG (US)", "MPG (imp.)", "Km/liter", "Liter/100km"};
    private final static String[] timeUnits = {"Nanosecond", "Microsecond", "Millisecond", "Second", "Minute", "Hour", "Day",
            "Week", "Month", "Year", "Decade", "Century"};
    /**
     * Each prefix has a bit unit followed by its byte unit, so in digital1 neighbours of the same
     * prefix differ by 8 and units of the same kind two places apart differ by 1024.
     */
    private final static String[] digitalStorageUnits = {"Bit", "Byte", "Kilobit", "Kilobyte", "Megabit", "Megabyte", "Gigabit", "Gigabyte",
            "Terabit", "Terabyte", "Petabit", "Petabyte"};
    // Conversion tables: [from unit index][to unit index], indices follow the unit lists above
    private static final double[][] area1 = new double[][]{
            {1, 100, 1e+6, 0.386102, 247.105, 1.196e+6, 1.076e+7, 1.55e+9},
            {0.01, 1, 10000, 0.00386102, 2.47105, 11959.9, 107639, 1.55e+7},
            {1e-6, 0.0001, 1, 3.861e-7, 0.000247105, 1.19599, 10.7639, 1550},
            {2.58999, 258.999, 2.59e+6, 1, 640, 3.098e+6, 2.788e+7, 4.014e+9},
            {0.00404686, 0.404686, 4046.86, 0.0015625, 1, 4840, 43560, 6.273e+6},
            {8.3613e-7, 8.3613e-5, 0.836127, 3.2283e-7, 0.000206612, 1, 9, 1296},
            {9.2903e-8, 9.2903e-6, 0.092903, 3.587e-8, 2.2957e-5, 0.111111, 1, 144},
            {6.4516e-10, 6.4516e-8, 0.00064516, 2.491e-10, 1.5942e-7, 0.000771605, 0.00694444, 1}
    };
    /**
     * Kilobyte (row 3) to Byte (column 1) is 1024, so prefixes here are binary multiples; large
     * entries are rounded to four significant digits, e.g. Megabyte to Bit is 8.389e6 rather than
     * 8388608.
     */
    private static final double[][] digital1 = new double[][]{
            {1, 0.125, 0.000976563, 0.00012207, 9.5367e-7, 1.1921e-7, 9.3132e-10, 1.1642e-10, 9.0949e-13, 1.1369e-13, 8.8818e-16, 1.1102e-16},
            {8, 1, 0.0078125, 0.000976563, 7.6294e-6, 9.5367e-7, 7.4506e-9, 9.3132e-10, 7.276e-12, 9.0949e-13, 7.1054e-15, 8.8818e-16},
            {1024, 128, 1, 0.125, 0.000976563, 0.00012207, 9.5367e-7, 1.1921e-7, 9.3132e-10, 1.1642e-10, 9.0949e-13, 1.1369e-13},
            {8192, 1024, 8, 1, 0.0078125, 0.000976563, 7.6294e-6, 9.5367e-7, 7.4506e-9, 9.3132e-10, 7.276e-12, 9.0949e-13},
            {1.049e6, 131072, 1024, 128, 1, 0.125, 0.000976563, 0.00012207, 9.5367e-7, 1.1921e-7, 9.3132e-10, 1.1642e-10},
            {8.389e6, 1.049e6, 8192, 1024, 8, 1, 0.0078125, 0.000976563, 7.6294e-6, 9.5367e-7, 7.4506e-9, 9.3132e-10},
            {1.074e9, 1.342e8, 1.049e6, 131072, 1024, 128, 1, 0.125, 0.000976563, 0.00012207, 9.5367e-7, 1.1921e-7},
            {8.59e9, 1.074e9, 8.389e6, 1.049e6, 8192, 1024, 8, 1, 0.0078125, 0.000976563, 7.6294e-6, 9.5367e-7},
            {1.1e12, 1.374e11, 1.074e9, 1.342e8, 1.049e6, 131072, 1024, 128, 1, 0.125, 0.000976563, 0.00012207},
            {8.796e12, 1.1e12, 8.59e9, 1.074e9, 8.389e6, 1.049e6, 8192, 1024, 8, 1, 0.0078125, 0.000976563},
            {1.126e15, 1.407e14, 1.1e12, 1.374e11, 1.074e9, 1.342e8, 1.049e6, 131072, 1024, 128, 1, 0.125},
            {9.007e15, 1.126e15, 8.796e12, 1.1e12, 8.59e9, 1.074e9, 8.389e6, 1.049e6, 8192, 1024, 8, 1}
    };
    /**
     * US and Imperial units sit in separate blocks, with US gal to Imperial gal 0.832674. Example:
     * Cubic foot (row 16) to Cubic inch (column 17) is 1728, so 2 cubic feet gives 3456.
     */
    private static final double[][] volume1 = new double[][]{
            {1, 4, 8, 16, 128, 256, 768, 0.00378541, 3.78541, 3785.41, 0.832674, 3.3307, 6.66139, 133.228, 213.165, 639.494, 0.133681, 231},
            {0.25, 1, 2, 4, 32, 64, 192, 0.000946353, 0.946353, 946.353, 0.208168, 0.832674, 1.66535, 33.307, 53.2911, 159.873, 0.0334201, 57.75},
            {0.125, 0.5, 1, 2, 16, 32, 96, 0.000473176, 0.473176, 473.176, 0.104084, 0.416337, 0.832674, 16.6535, 26.6456, 79.9367, 0.0167101, 28.875},
            {0.0625, 0.25, 0.5, 1, 8, 16, 48, 0.000236588, 0.236588, 236.588, 0.0520421, 0.208168, 0.416337, 8.32674, 13.3228, 39.9683, 0.00835503, 14.4375},
            {0.0078125, 0.03125, 0.0625, 0.125, 1, 2, 6, 0.000029574, 0.0295735, 29.5735, 0.00650526, 0.0260211, 0.0520421, 1.04084, 1.66535, 4.99604, 0.00104438, 1.80469},
            {0.00390625, 0.015625, 0.03125, 0.0625, 0.5, 1, 3, 0.000014787, 0.0147868, 14.7868, 0.00325263, 0.0130105, 0.0260211, 0.520421, 0.832674, 2.49802, 0.00052219, 0.902344},
            {0.00130208, 0.00520833, 0.0104167, 0.0208333, 0.166667, 0.333333, 1, 0.0000049289, 0.00492892, 4.92892, 0.00108421, 0.00433684, 0.00867369, 0.173474, 0.277558, 0.832674, 0.000174063, 0.300781},
            {264.172, 1056.69, 2113.38, 4226.75, 33814, 67628, 202884, 1, 1e+3, 1e+6, 219.969, 879.877, 1759.75, 35195.1, 56312.1, 168936, 35.3147, 61023.7},
            {0.264172, 1.05669, 2.11338, 4.22675, 33.814, 67.628, 202.884, 0.001, 1, 1e+3, 0.219969, 0.879877, 1.75975, 35.1951, 56.3121, 168.936, 0.0353147, 61.0237},
            {0.000264172, 0.00105669, 0.00211338, 0.00422675, 0.033814, 0.067628, 0.202884, 1e-6, 0.001, 1, 0.000219969, 0.000879877, 0.00175975, 0.0351951, 0.0563121, 0.168936, 3.5315e-5, 0.0610237},
            {1.20095, 4.8038, 9.6076, 19.2152, 153.722, 307.443, 922.33, 0.00454609, 4.54609, 4546.09, 1, 4, 8, 160, 256, 768, 0.160544, 277.42},
            {0.300238, 1.20095, 2.4019, 4.8038, 38.4304, 76.8608, 230.582, 0.00113652, 1.13652, 1136.52, 0.25, 1, 2, 40, 64, 192, 0.0401359, 69.3549},
            {0.150119, 0.600475, 1.20095, 2.4019, 19.2152, 38.4304, 115.291, 0.000568261, 0.568261, 568.261, 0.125, 0.5, 1, 20, 32, 96, 0.020068, 34.6774},
            {0.00750594, 0.0300238, 0.0600475, 0.120095, 0.96076, 1.92152, 5.76456, 0.000028413, 0.0284131, 28.4131, 0.00625, 0.025, 0.05, 1, 1.6, 4.8, 0.0010034, 1.73387},
            {0.00469121, 0.0187649, 0.0375297, 0.0750594, 0.600475, 1.20095, 3.60285, 0.000017758, 0.0177582, 17.7582, 0.00390625, 0.015625, 0.03125, 0.625, 1, 3, 0.000627124, 1.08367},
            {0.00156374, 0.00625495, 0.0125099, 0.0250198, 0.200158, 0.400317, 1.20095, 0.0000059194, 0.00591939, 5.91939, 0.00130208, 0.00520833, 0.0104167, 0.208333, 0.333333, 1, 0.000209041, 0.361223},
            {7.48052, 29.9221, 59.8442, 119.688, 957.506, 1915.01, 5745.04, 0.0283168, 28.3168, 28316.8, 6.22883, 24.9153, 49.8307, 996.613, 1594.58, 4783.74, 1, 1728},
            {0.004329, 0.017316, 0.034632, 0.0692641, 0.554113, 1.10823, 3.32468, 0.000016387, 0.0163871, 16.3871, 0.00360465, 0.0144186, 0.0288372, 0.576744, 0.92279, 2.76837, 0.000578704, 1}
    };
    /**
     * Month and Year are average lengths: the Year row gives 365.242 days and 12 months, and the
     * Month row gives 30.4368 days. Example: Day (row 6) to Hour (column 5) is 24.
     */
    private static final double[][] time1 = new double[][]{
            {1, 0.001, 1e-6, 1e-9, 1.6667e-11, 2.7778e-13, 1.1574e-14, 1.6534e-15, 3.8027e-16, 3.1689e-17, 3.1689e-18, 3.1689e-19},
            {1000, 1, 0.001, 1e-6, 1.6667e-8, 2.7778e-10, 1.1574e-11, 1.6534e-12, 3.8027e-13, 3.1689e-14, 3.1689e-15, 3.1689e-16},
            {1e+6, 1000, 1, 0.001, 1.6667e-5, 2.7778e-7, 1.1574e-8, 1.6534e-9, 3.8027e-10, 3.1689e-11, 3.1689e-12, 3.16890e-13},
            {1e+9, 1e+6, 1000, 1, 0.0166667, 0.000277778, 1.1574e-5, 1.6534e-6, 3.8027e-7, 3.1689e-8, 3.1689e-9, 3.16890e-10},
            {60e+9, 60e+6, 60000, 60, 1, 0.0166667, 0.000694444, 9.9206e-5, 2.2816e-5, 0.0000019013, 1.9013e-7, 1.90130e-8},
            {3.6e+12, 3.6e+9, 3.6e+6, 3600, 60, 1, 0.0416667, 0.00595238, 0.00136895, 0.00011408, 1.1408e-5, 1.1408e-6},
            {86.4e+12, 86.4e+9, 86.4e+6, 86400, 1440, 24, 1, 0.142857, 0.0328549, 0.00273791, 0.000273791, 2.7379e-5},
            {604.8e+12, 604.8e+9, 604.8e+6, 604800, 10080, 168, 7, 1, 0.229984, 0.0191654, 0.00191654, 0.000191654},
            {2.63e+15, 2.63e+12, 2.63e+9, 2.63e+6, 43829.1, 730.484, 30.4368, 4.34812, 1, 0.0833333, 0.00833333, 0.000833333},
            {3.156e+16, 3.156e+13, 3.156e+10, 3.156e+7, 525949, 8765.81, 365.242, 52.1775, 12, 1, 0.1, 0.01},
            {3.156e+17, 3.156e+14, 3.156e+11, 3.156e+8, 5.259e+6, 87658.1, 3652.42, 521.775, 120, 10, 1, 0.1},
            {3.156e+18, 3.156e+15, 3.156e+12, 3.156e+9, 5.259e+7, 876581, 36524.2, 5217.75, 1200, 100, 10, 1}
    };
    /**
     * Example: 10 Knot (row 4) to Km/hour (column 3) gives 10 × 1.852 = 18.52.
     */
    private static final double[][] speed1 = new double[][]{
            {1, 1.46667, 0.44704, 1.60934, 0.868976},
            {0.681818, 1, 0.3048, 1.09728, 0.592484},
            {2.23694, 3.28084, 1, 3.6, 1.94384},
            {0.621371, 0.911344, 0.277778, 1, 0.539957},
            {1.15078, 1.68781, 0.514444, 1.852, 1}
    };
    /**
     * Entries are rounded, so a factor times its reverse need not be exactly 1: Long ton to Metric
     * Ton 1.01605 times 0.984207 is about 1.0000035. Example: Stone (row 7) to Pound (column 8) is
     * 14.
     */
    private static final double[][] mass1 = new double[][]{
            {1, 1000, 1e+6, 1e+9, 1e+12, 0.984207, 1.10231, 157.473, 2204.62, 35274},
            {0.001, 1, 1000, 1e+6, 1e+9, 0.000984207, 0.00110231, 0.157473, 2.20462, 35.274},
            {1e-6, 0.001, 1, 1000, 1e+6, 9.8421e-7, 1.1023e-6, 0.000157473, 0.00220462, 0.035274},
            {1e-9, 1e-6, 0.001, 1, 1000, 9.8421e-10, 1.1023e-9, 1.5747e-7, 2.2046e-6, 0.0000352740},
            {1e-12, 1e-9, 1e-6, 0.001, 1, 9.8421e-13, 1.1023e-12, 1.5747e-10, 2.2046e-9, 3.5274e-8},
            {1.01605, 1016.05, 1.016e+6, 1.016e+9, 1.016e+12, 1, 1.12, 160, 2240, 35840},
            {0.907185, 907.185, 907185, 9.072e+8, 9.072e+11, 0.892857, 1, 142.857, 2000, 32000},
            {0.00635029, 6.35029, 6350.29, 6.35e+6, 6.35e+9, 0.00625, 0.007, 1, 14, 224},
            {0.000453592, 0.453592, 453.592, 453592, 4.536e+8, 0.000446429, 0.0005, 0.0714286, 1, 16},
            {2.835e-5, 0.0283495, 28.3495, 28349.5, 2.835e+7, 0.000027902, 0.00003125, 0.00446429, 0.0625, 1}
    };
    /**
     * Example: Mile (row 4) to Foot (column 6) is 5280, so lenght3 with "0.5" returns "2640.0".
     */
    private static final double[][] lenght1 = new double[][]{
            {1, 1000, 100000, 1e+6, 0.621371, 1093.61, 3280.84, 39370.1, 0.539957},
            {0.001, 1, 100, 1000, 0.000621371, 1.09361, 3.28084, 39.3701, 0.000539957},
            {1e-5, 0.01, 1, 10, 0.0000062137, 0.0109361, 0.0328084, 0.393701, 0.0000053996},
            {1e-6, 0.001, 0.1, 1, 0.00000062137, 0.00109361, 0.00328084, 0.0393701, 0.00000053996},
            {1.60934, 1609.34, 160934, 1.609e+6, 1, 1760, 5280, 63360, 0.868976},
            {0.0009144, 0.9144, 91.44, 914.4, 0.000568182, 1, 3, 36, 0.000493737},
            {0.0003048, 0.3048, 30.48, 304.8, 0.000189394, 0.333333, 1, 12, 0.000164579},
            {0.0000254, 0.0254, 2.54, 25.4, 0.000015783, 0.0277778, 0.0833333, 1, 0.000013715},
            {1.852, 1852, 185200, 1.852e+6, 1.15078, 2025.37, 6076.12, 72913.4, 1}
    };
    /**
     * The Liter/100km row and column are not plain factors: fuel3 divides them by the amount,
     * because litres per 100 km equals 235.215 divided by US miles per gallon. Example: 20
     * Km/liter gives 100.0 / 20 = 5.0 Liter/100km.
     */
    private static final double[][] fuel1 = new double[][]{
            {1, 1.20095, 0.425144, 235.215},
            {0.832674, 1.0, 0.354006, 282.481},
            {2.35215, 2.82481, 1.0, 100.0},
            {235.215, 282.481, 100.0, 1.0}
    };

    /**
     * Matches the name ignoring case and wraps the matching array with Arrays.asList, a fixed-size
     * list backed by that array. An unrecognized name returns null, and a null category throws
     * NullPointerException at the first equalsIgnoreCase.
     */
    public static List<String> unitsForCategory(String category) {
        List<String> units = null;
        if (category.equalsIgnoreCase("Temperature")) {
            units = Arrays.asList(temperatureUnits);
        }   else if(category.equalsIgnoreCase("Length")){
            units = Arrays.asList(lengthUnits);
        }else if(category.equalsIgnoreCase("Mass")){
            units = Arrays.asList(massUnits);
        }else if(category.equalsIgnoreCase("Speed")){
            units = Arrays.asList(speedUnits);
        }else if(category.equalsIgnoreCase("Volume")){
            units = Arrays.asList(volumeUnits);
        }else if(category.equalsIgnoreCase("Area")){
            units = Arrays.asList(areaUnits);
        }else if(category.equalsIgnoreCase("Fuel consumption")){
            units = Arrays.asList(fuelConsumptionUnits);
        }else if(category.equalsIgnoreCase("Time")){
            units = Arrays.asList(timeUnits);
        } else if (category.equalsIgnoreCase("Digital Storage")) {
            units = Arrays.asList(digitalStorageUnits);
        }
        return units;
    }

    /**
     * Builds a label such as "1 Square mile = 640.0 Acre"; the number comes from area3, so very
     * large or small factors appear in exponent form.
     */
    public static String area2(String unit1, String unit2) {
        return "1 " + unit1 + " = " + area3(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * Parses n, finds both names in the Area list and multiplies by area1[from][to]. List.indexOf
     * is case-sensitive, so a name not spelled exactly as in areaUnits gives -1 and an
     * ArrayIndexOutOfBoundsException, and a non-numeric n throws NumberFormatException. Example:
     * "3" Acre to Square foot gives 3 × 43560 = "130680.0".
     */
    public static String area3(String Name1, String Name2, String n) {
        double number = Double.parseDouble(n);
        List<String> uniit = unitsForCategory("Area");
        int index1 = uniit.indexOf(Name1);
        int index2 = uniit.indexOf(Name2);
        // Double.toString switches to exponent form below 0.001 and at 1e7 or above, e.g. Square
        // km to Square inch returns "1.55E9".
        return Double.toString(number * area1[index1][index2]);
    }

    /**
     * Label form of digital3 for an amount of one.
     */
    public static String digital2(String unit1, String unit2) {
        return "1 " + unit1 + " = " + digital3(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * Same lookup-and-multiply as area3, over digital1. Example: "2" Gigabyte (row 7) to Megabyte
     * (column 5) gives 2 × 1024 = "2048.0".
     */
    public static String digital3(String Name1, String Name2, String n) {
        double number = Double.parseDouble(n);
        List<String> uniit = unitsForCategory("Digital Storage");
        int index1 = uniit.indexOf(Name1);
        int index2 = uniit.indexOf(Name2);
        return Double.toString(number * digital1[index1][index2]);
    }

    /**
     * Label form of volume3 for an amount of one.
     */
    public static String volume2(String unit1, String unit2) {
        return "1 " + unit1 + " = " + volume3(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * Same lookup-and-multiply as area3, over volume1. Example: "1" Liter (row 8) to Milliliter
     * (column 9) gives "1000.0".
     */
    public static String volume3(String Name1, String Name2, String n) {
        double number = Double.parseDouble(n);
        List<String> uniit = unitsForCategory("Volume");
        int index1 = uniit.indexOf(Name1);
        int index2 = uniit.indexOf(Name2);
        return Double.toString(number * volume1[index1][index2]);
    }

    /**
     * Label form of time3 for an amount of one.
     */
    public static String time2(String unit1, String unit2) {
        return "1 " + unit1 + " = " + time3(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * Same lookup-and-multiply as area3, over time1. Example: "3" Week (row 7) to Day (column 6)
     * gives 3 × 7 = "21.0".
     */
    public static String time3(String Name1, String Name2, String n) {
        double number = Double.parseDouble(n);
        List<String> uniit = unitsForCategory("Time");
        int index1 = uniit.indexOf(Name1);
        int index2 = uniit.indexOf(Name2);
        return Double.toString(number * time1[index1][index2]);
    }

    /**
     * Label form of speed3 for an amount of one.
     */
    public static String speed2(String unit1, String unit2) {
        return "1 " + unit1 + " = " + speed3(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * Same lookup-and-multiply as area3, over speed1. Example: "5" Meters/sec (row 2) to Km/hour
     * (column 3) gives 5 × 3.6 = "18.0".
     */
    public static String speed3(String Name1, String Name2, String n) {
        double number = Double.parseDouble(n);
        List<String> uniit = unitsForCategory("Speed");
        int index1 = uniit.indexOf(Name1);
        int index2 = uniit.indexOf(Name2);
        return Double.toString(number * speed1[index1][index2]);
    }

    /**
     * Label form of mass3 for an amount of one.
     */
    public static String mass2(String unit1, String unit2) {
        return "1 " + unit1 + " = " + mass3(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * Same lookup-and-multiply as area3, over mass1. Example: "2" Kilogram (row 1) to Pound
     * (column 8) gives 2 × 2.20462 = "4.40924".
     */
    public static String mass3(String Name1, String Name2, String n) {
        double number = Double.parseDouble(n);
        List<String> uniit = unitsForCategory("Mass");
        int index1 = uniit.indexOf(Name1);
        int index2 = uniit.indexOf(Name2);
        return Double.toString(number * mass1[index1][index2]);
    }

    /**
     * Label form of lenght3 for an amount of one.
     */
    public static String lenght2(String unit1, String unit2) {
        return "1 " + unit1 + " = " + lenght3(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * Same lookup-and-multiply as area3, over lenght1, except that both positions are printed to
     * standard output before the table read, so each call writes two lines even when a -1 position
     * then makes the read throw.
     */
    public static String lenght3(String Name1, String Name2, String n) {
        double number = Double.parseDouble(n);
        List<String> uniit = unitsForCategory("Length");
        int index1 = uniit.indexOf(Name1);
        int index2 = uniit.indexOf(Name2);
        System.out.println(index1);
        System.out.println(index2);
        return Double.toString(number * lenght1[index1][index2]);
    }

    /**
     * Label form of fuel3 for an amount of one.
     */
    public static String fuel2(String unit1, String unit2) {
        return "1 " + unit1 + " = " + fuel3(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * Parses the amount and finds both positions as the other converters do; the positions are
     * looked up before the Liter/100km test, so a mis-cased name fails there first.
     */
    public static String fuel3(String Name1, String Name2, String n) {
        double number = Double.parseDouble(n);
        List<String> uniit = unitsForCategory("Fuel consumption");
        int index1 = uniit.indexOf(Name1);
        int index2 = uniit.indexOf(Name2);
        // Liter/100km is inversely proportional to the other units
        if (Name1.equalsIgnoreCase("Liter/100km") != Name2.equalsIgnoreCase("Liter/100km")) {
            // Example: 25 MPG (US) to Liter/100km gives fuel1[0][3] / 25 = 235.215 / 25, about
            // 9.4086; an amount of 0 here gives "Infinity", since double division does not throw.
            return Double.toString(fuel1[index1][index2] / number);
        } else {
            // Reached when neither or both names are Liter/100km; when both are, fuel1[3][3] is
            // 1.0, so the amount passes through unchanged.
            return Double.toString(number * fuel1[index1][index2]);
        }

    }

    /**
     * Label form for temperature, e.g. Celsius to Kelvin yields "1 Celsius = 274.15 Kelvin".
     */
    public static String temp1(String unit1, String unit2) {
        return "1 " + unit1 + " = " + temp2(unit1, unit2, "1") + " " + unit2;
    }

    /**
     * No positions are looked up and names are compared ignoring case, so identical or
     * unrecognized names leave result equal to the parsed amount instead of throwing.
     */
    public static String temp2(String unit1, String unit2, String n) {
        double number = Double.parseDouble(n);
        double result = number;
        // The pattern keeps at most four fraction digits and drops trailing zeros, rounding
        // HALF_EVEN by default; the symbols come from the default locale, so the decimal separator
        // may be a comma.
        final DecimalFormat format = new DecimalFormat(".####");
        if (unit1.equalsIgnoreCase("celsius")) {
            if (unit2.equalsIgnoreCase("fahrenheit")) {
                // Example: 100 gives 100 × 9 / 5 + 32 = 212.
                result = (number * 9) / 5 + 32;
            } else if (unit2.equalsIgnoreCase("kelvin")) {
                result = (number + 273.15);
            }
        } else if (unit1.equalsIgnoreCase("fahrenheit")) {
            if (unit2.equalsIgnoreCase("celsius")) {
                // Example: 98.6 gives 66.6 × 5 / 9, just under 37 in double arithmetic, which the
                // four-digit format shows as "37".
                result = (number - 32) * 5.0 / 9.0;
            } else if (unit2.equalsIgnoreCase("kelvin")) {
                // Dividing by 1.8 is the same scale as 5/9; e.g. 32 gives 0 / 1.8 + 273.15 =
                // 273.15.
                result = ((number - 32) / 1.8) + 273.15;
            }
        } else if (unit1.equalsIgnoreCase("kelvin")) {
            if (unit2.equalsIgnoreCase("celsius")) {
                result = (number - 273.15);
            } else if (unit2.equalsIgnoreCase("fahrenheit")) {
                // Example: 0 Kelvin gives (0 − 273.15) × 1.8 + 32 = −459.67.
                result = ((number - 273.15) * 1.8) + 32;
            }
        }
        // Only temperature output passes through this format; the table converters return
        // unrounded Double.toString text.
        return format.format(result);

    }
}
