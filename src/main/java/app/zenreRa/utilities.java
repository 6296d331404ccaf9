package app.zenreRa;

/** The type of the utilities fields of the export, import and compare windows. */
public class utilities
{
}
