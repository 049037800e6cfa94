<?php
// Stand-in for the family server that the app talks to (not the real server): what its pages
// share. The lookups and family rows come from data.json; records that add_family.php stores go
// to a working copy outside the tree, the file $FAMILY_STORE or one in the system's temp folder.
$data = json_decode(file_get_contents(__DIR__ . '/data.json'), true);
$store = getenv('FAMILY_STORE') ?: sys_get_temp_dir() . '/family_store.json';
if (is_file($store)) {
    $data['rows'] = array_merge($data['rows'], json_decode(file_get_contents($store), true));
}

// Answers the rows whose $key is $value, with the five lookups that name their ids.
function family_reply($data, $key, $value)
{
    header('Content-Type: application/json');
    $rows = array_values(array_filter($data['rows'], fn($row) => $row[$key] === $value));
    echo json_encode(['user' => $rows, 'state' => $data['state'], 'district' => $data['district'],
        'village' => $data['village'], 'block' => $data['block'], 'category' => $data['category']]);
}
