package v_10_2_0_3_0.xml;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/** Reads the object definitions of objects.xml (beside this class; its top  <br>
 *  comment describes the format): the list queries and filter fields of     <br>
 *  each object type, its actions, the tabs of the detail views and action    <br>
 *  dialogs, the columns of the multi-row action dialogs, the monitor events. <br>
 *  Entries are matched by name with "_" and " " taken as equal; an unknown   <br>
 *  name gives empty containers.
 */
public class objectProcessing
{
	/** [0] the list queries [columns, prefix, from, where, order by, [header, width] pairs], <br>
	 *  [1] the filter fields [column, select, prefix, from, where, order by, unused]. */
	public ArrayList list(String objectType, Connection conn) throws JDOMException, IOException
	{
		ArrayList queries = new ArrayList();
		ArrayList fields = new ArrayList();
		for (Iterator it = entries("type", "name", objectType, null, null).iterator(); it.hasNext();) {
			Element type = (Element)it.next();
			Element first = type.getChild("list");
			for (Iterator lt = type.getChildren("list").iterator(); lt.hasNext();) {
				Element list = (Element)lt.next();
				ArrayList query = new ArrayList();
				query.add(text(list, "columns", ""));
				query.add(list.getAttributeValue("prefix", ""));
				query.add(text(list, "from", ""));
				query.add(text(list, "where", ""));
				query.add(text(list, "orderby", ""));
				ArrayList headers = new ArrayList();
				for (Iterator ht = list.getChildren("header").iterator(); ht.hasNext();) {
					Element header = (Element)ht.next();
					ArrayList pair = new ArrayList();
					pair.add(header.getAttributeValue("name"));
					pair.add(header.getAttributeValue("width", ""));
					headers.add(pair);
				}
				query.add(headers);
				queries.add(query);
			}
			for (Iterator ft = type.getChildren("filter").iterator(); ft.hasNext();) {
				Element filter = (Element)ft.next();
				String column = filter.getAttributeValue("column");
				String select = text(filter, "select", column);
				ArrayList field = new ArrayList();
				field.add(column);
				field.add(select);
				field.add(filter.getAttributeValue("prefix", "DISTINCT"));
				field.add(text(filter, "from", first == null ? "" : text(first, "from", "")));
				field.add(text(filter, "where", first == null ? "" : text(first, "where", "")));
				field.add(text(filter, "orderby", select));
				field.add("");
				fields.add(field);
			}
		}
		ArrayList result = new ArrayList();
		result.add(queries);
		result.add(fields);
		return result;
	}

	/** The action names of an object type. */
	public Vector actions(String objectType) throws JDOMException, IOException
	{
		Vector names = new Vector();
		for (Iterator it = entries("type", "name", objectType, null, null).iterator(); it.hasNext();) {
			for (Iterator at = ((Element)it.next()).getChildren("action").iterator(); at.hasNext();) {
				names.add(((Element)at.next()).getTextNormalize());
			}
		}
		return names;
	}

	/** The tabs of a section and key: [index, title, type, description, filter]. */
	public Vector query(String section, String key) throws JDOMException, IOException
	{
		Vector result = new Vector();
		List tabs = tabs(section, key);
		for (int i = 0; i < tabs.size(); i++) {
			Element tab = (Element)tabs.get(i);
			Vector row = new Vector();
			row.add(Integer.toString(i));
			row.add(tab.getAttributeValue("title", ""));
			row.add(tab.getAttributeValue("type", "null"));
			row.add(tab.getAttributeValue("description", ""));
			row.add(tab.getAttributeValue("filter", ""));
			result.add(row);
		}
		return result;
	}

	/** A tab's [sql with {1} {2} {3} replaced by p1 p2 p3 (null if none), transpose, <br>
	 *  display type, first column, column definitions [name, editor spec]]. */
	public Vector querydetails(String section, String key, String tabIndex, String p1, String p2, String p3)
		throws JDOMException, IOException
	{
		Vector result = new Vector();
		List tabs = tabs(section, key);
		int index = Integer.parseInt(tabIndex);
		Element tab = index < tabs.size() ? (Element)tabs.get(index) : new Element("tab");
		String sql = tab.getChildTextNormalize("sql");
		if (sql != null) {
			sql = sql.replace("{1}", p1 == null ? "" : p1).replace("{2}", p2 == null ? "" : p2)
				.replace("{3}", p3 == null ? "" : p3);
		}
		result.add(sql);
		result.add(tab.getAttributeValue("transpose", "N"));
		result.add(tab.getAttributeValue("type", "null"));
		result.add(tab.getAttributeValue("firstcolumn", "N"));
		Vector columns = new Vector();
		for (Iterator it = tab.getChildren("column").iterator(); it.hasNext();) {
			Element column = (Element)it.next();
			Vector spec = new Vector();
			if (column.getAttributeValue("editor") != null) {
				spec.add(column.getAttributeValue("editor"));
				spec.addAll(items(column));
			}
			Vector definition = new Vector();
			definition.add(column.getAttributeValue("name"));
			definition.add(spec);
			columns.add(definition);
		}
		result.add(columns);
		return result;
	}

	/** The editable columns of a multi-row action dialog: [header, editor, unused, combo items or null]. */
	public ArrayList action(String actionName, String objectType) throws JDOMException, IOException
	{
		ArrayList result = new ArrayList();
		for (Iterator it = entries("grid", "action", actionName, "type", objectType).iterator(); it.hasNext();) {
			for (Iterator ct = ((Element)it.next()).getChildren("column").iterator(); ct.hasNext();) {
				Element column = (Element)ct.next();
				Vector definition = new Vector();
				definition.add(column.getAttributeValue("header"));
				definition.add(column.getAttributeValue("editor", "JTextField"));
				definition.add("");
				Vector items = items(column);
				definition.add(items.isEmpty() ? null : items);
				result.add(definition);
			}
		}
		return result;
	}

	/** The names of the monitor events: the keys of the tabs of section "monitoring". */
	public ArrayList monitoring() throws JDOMException, IOException
	{
		ArrayList names = new ArrayList();
		for (Iterator it = entries("tabs", "section", "monitoring", null, null).iterator(); it.hasNext();) {
			String name = ((Element)it.next()).getAttributeValue("key");
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		return names;
	}

	/** The tabs of a monitor event: [index, title, sql, tooltip]. */
	public ArrayList monitorevent(String section, String key) throws JDOMException, IOException
	{
		ArrayList result = new ArrayList();
		List tabs = tabs(section, key);
		for (int i = 0; i < tabs.size(); i++) {
			Element tab = (Element)tabs.get(i);
			ArrayList row = new ArrayList();
			row.add(Integer.toString(i));
			row.add(tab.getAttributeValue("title", ""));
			row.add(tab.getChildTextNormalize("sql"));
			row.add(tab.getAttributeValue("description", ""));
			result.add(row);
		}
		return result;
	}

	// The tab elements of every <tabs> entry of a section and key, in file order
	private List tabs(String section, String key) throws JDOMException, IOException
	{
		List result = new ArrayList();
		for (Iterator it = entries("tabs", "section", section, "key", key).iterator(); it.hasNext();) {
			result.addAll(((Element)it.next()).getChildren("tab"));
		}
		return result;
	}

	// The top-level elements of a name whose attributes match the values
	private List entries(String element, String attribute1, String value1, String attribute2, String value2)
		throws JDOMException, IOException
	{
		List result = new ArrayList();
		Element root = new SAXBuilder().build(getClass().getResource("objects.xml")).getRootElement();
		for (Iterator it = root.getChildren(element).iterator(); it.hasNext();) {
			Element entry = (Element)it.next();
			if (same(entry.getAttributeValue(attribute1), value1)
				&& (attribute2 == null || same(entry.getAttributeValue(attribute2), value2))) {
				result.add(entry);
			}
		}
		return result;
	}

	private static boolean same(String a, String b)
	{
		return a != null && b != null && a.replace('_', ' ').equals(b.replace('_', ' '));
	}

	private static String text(Element element, String child, String otherwise)
	{
		String text = element.getChildTextNormalize(child);
		return text == null ? otherwise : text;
	}

	private static Vector items(Element column)
	{
		Vector items = new Vector();
		for (Iterator it = column.getChildren("item").iterator(); it.hasNext();) {
			items.add(((Element)it.next()).getText());
		}
		return items;
	}
}
